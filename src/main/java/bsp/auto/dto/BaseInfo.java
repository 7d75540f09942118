/*
 * An immutable graph base position: graph ID and maximum X/Y are set once in the constructor and
 * only read afterwards.
 */
package bsp.auto.dto;

/**
 * グラフのベースポジション情報(グラフID, 最大X座標, 最大Y座標)
 */
public class BaseInfo {

	// グラフID
	private int graphId;

	// 最大X座標
	private int maxX;

	// 最大Y座標
	private int maxY;

	public BaseInfo(int graphId, int maxX, int maxY) {
		// No range check is done, so zero or negative maxima are stored as given.
		this.graphId = graphId;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public int getGraphId() {
		return graphId;
	}

	public int getMaxX() {
		return maxX;
	}

	public int getMaxY() {
		return maxY;
	}
}
