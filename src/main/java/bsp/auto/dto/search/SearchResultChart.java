/*
 * Holds the networks found for a chart, together with two flags that say whether a loop or a
 * duplicate was found. The list starts empty and both flags start false; each setter simply
 * replaces its value.
 */
package bsp.auto.dto.search;

import bsp.auto.dto.NetworkChartDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * チャートの検索結果(ネットワークのリスト、ループ有無、重複有無)
 */
public class SearchResultChart implements Serializable {

	// ネットワークのリスト
	private List<NetworkChartDto> list = new ArrayList<NetworkChartDto>();

	// ループ有無
	private boolean loop;

	// 重複有無
	private boolean duplicate;

	public List<NetworkChartDto> getList() {
		return list;
	}

	public void setList(List<NetworkChartDto> list) {
		this.list = list;
	}

	public boolean isLoop() {
		return loop;
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	public boolean isDuplicate() {
		return duplicate;
	}

	public void setDuplicate(boolean duplicate) {
		this.duplicate = duplicate;
	}
}
