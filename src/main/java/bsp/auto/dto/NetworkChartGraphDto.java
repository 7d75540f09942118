/*
 * Lays out network graphs on a column/row grid and records each graph's nodes and extents.
 * makeGraph walks from each root, and then from leftover unreached nodes. It calls
 * NetworkChartDto.seek on the id in nextSeekId and refills that id from queuedSeekIdSet. nextGraph
 * closes the current graph into dataMap and graphBasePositionList and resets per-graph state.
 * While placing, nodes call insertAndFixXLevel, fillXLevel and removeAndFixXLevel, which maintain
 * xLevelList, and checkChain, which watches the sequence of sought ids for a cycle.
 */
package bsp.auto.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NetworkChartGraphDto {

	// モード
	public static final int MODE_NONE = 0;
	public static final int MODE_DEFINE = 1;
	public static final int MODE_WATCH = 2;

	public static final int POS_NONE = -1;

	// グラフID単位のネットワークリスト
	private Map<Integer, List<NetworkChartDto>> dataMap;

	// グラフのベースポジションのリスト
	// List<BaseInfo(グラフID, 最大X座標, 最大Y座標)>
	private List<BaseInfo> graphBasePositionList = new ArrayList<>();

	// ネットワーク情報リスト
	private List<NetworkChartDto> graphNetList;

	// 0始まりのX座標の最大値
	private int maxX;

	/**
	 * Largest row assigned in the current graph; nextGraph stores it into BaseInfo.
	 */
	private int maxY;

	// X座標の配列、中身はY座標の設定済Yの値
	private int xLevelSize; // List size
	/**
	 * Index is the column, and each set holds the rows taken there by nodes or reserved horizontal
	 * lines; xLevelSize mirrors the list size.
	 */
	private List<Set<Integer>> xLevelList;

	// チェーン集合体
	private Set<String> loopChains;

	// チェーンチェック用集合体
	private Set<String> loopChainsCheck;

	// チェックモードフラグ
	private boolean loopCheckMode;

	// チェック結果(最終)
	private boolean loopCheckResult;

	// ループビルド
	private boolean loop;

	// ループ時（チェイン途中参照時）の次ネットワークがそろうまでの制御
	private boolean loopBreak;

	// 次にシークするネットワークID
	private String nextSeekId;

	// 箱詰めしたシークID
	private Set<String> queuedSeekIdSet;

	// モード 1:定義モード, 2:監視モード 0:未設定
	private int mode;

	// グラフの開始ネットワーク単位でmapに設定する
	private int graphId; // 0ｵﾘｼﾞﾝ

	public NetworkChartGraphDto() {
		this(MODE_NONE);
	}

	public NetworkChartGraphDto(int mode) {
		this.dataMap = new HashMap<Integer, List<NetworkChartDto>>();

		this.mode = mode;
		this.graphId = -1;
		this.maxY = -1;
		this.maxX = -1;
		this.graphNetList = null;

		this.nextSeekId = null;

		// ループフラグ
		this.loop = false;

		// ループブレイクフラグ
		this.loopBreak = false;

		// graphId is still -1 here, so nothing is stored and the first graph gets id 0.
		nextGraph();

	}


	/**
	 * 次のグラフを準備する
	 * @return 新しいグラフID
	 */
	public int nextGraph() {
		// リセット
		resetChain();

		// Y座標集計用リスト
		xLevelList = new ArrayList<>();

		// dataMap put
		if (graphId >= 0) {
			// A graph's node list and extents are saved only when a later nextGraph call closes
			// it.
			dataMap.put(this.graphId, graphNetList);

			// graph position put
			graphBasePositionList.add(new BaseInfo(this.graphId, this.maxX, this.maxY));
		}

		// リスト作成
		this.graphNetList = new ArrayList<NetworkChartDto>();

		this.queuedSeekIdSet = new LinkedHashSet<>();

		this.xLevelSize = 0;
		this.maxY = 0;
		this.maxX = 0;

		return ++ graphId;
	}

	private void resetChain() {
		this.loopCheckMode = false;
		this.loopCheckResult = false;

		this.loopChains = new LinkedHashSet<String>();
		this.loopChainsCheck = new LinkedHashSet<String>();
	}

	/**
	 * チェーンチェック
	 * @param id ネットワークID
	 * @return ループしていればtrue
	 */
	public boolean checkChain(String id) {
		// 結果がtrueの場合は1ループしてるものなので、リセット
		if (this.loopCheckResult) {
			// Once a cycle has been reported, an id outside it starts tracking afresh. Example:
			// seeking A, B, C, B trims the chain {A,B,C} to {B,C} with check {B}, giving false.
			// Seeking C next makes the check {B,C}, the same size as the chain, so the result is
			// true.
			if (!this.loopChains.contains(id)) {
				resetChain();
			}
		}

		if (!this.loopCheckMode) {
			if (this.loopChains.contains(id)) {
				// チェーンチェックモードへ
				this.loopCheckMode = true;

				// 該当以外削除
				for (Iterator<String> it = loopChains.iterator(); it.hasNext();) {
					// Stops at the first occurrence of id, so only ids sought before it are
					// dropped.
					String target = it.next();
					if (target.equals(id)) {
						break;
					}
					it.remove();
				}

				this.loopChainsCheck.add(id);
				this.loopCheckResult = checkLoop();

			} else {
				this.loopChains.add(id);
			}
		} else {
			this.loopChainsCheck.add(id);
			if (this.loopChains.contains(id)) {
				this.loopCheckResult = checkLoop();

			} else {
				// チェックモードを解除し、checkListを入れなおす
				this.loopCheckMode = false;
				// An id outside the suspected cycle ends check mode, and the ids gathered during
				// the check become the new chain.
				this.loopChains.clear();
				this.loopChains.addAll(loopChainsCheck);
				loopChainsCheck.clear();
			}
		}

		return this.loopCheckResult;
	}

	/**
	 * ループチェーン抽出
	 */
	private boolean checkLoop() {
			// A single-id chain never counts as a loop. Otherwise a loop is confirmed once the
			// check holds as many ids as the chain.
			if (loopChains.size() > 1) {
			if (loopChains.size() == loopChainsCheck.size()) {
				return true;
			}
		}


		return false;
	}


	/**
	 * 次ネットワーク基準で自分のX座標を移動した場合の処理
	 * @param level xレベル
	 * @param y
	 */
	public void removeAndFixXLevel(int level, int y) {
		// A POS_NONE column was never inserted, so there is nothing to remove.
		if (level == -1) {
			return;
		}

		// 移動かつリナンバなのでマップから自分を削除
		if (this.xLevelList.size() > level) {
			Set<Integer> set = this.xLevelList.get(level);
			// 設定済なら削除
			if (set.contains(y)) {
				set.remove(y);
			}
		}

	}

	/**
	 * Y座標を再算出しつつSetに登録する
	 * @param dto 対象ネットワーク
	 * @return 0始まりのY座標値
	 */
	public int insertAndFixXLevel(NetworkChartDto dto) {
		int ret = getCalculatedPositionY(dto);

		// Y最大値設定
		if (ret > this.maxY) {
			this.maxY = ret;
		}
		return ret;
	}


	/**
	 * 縦線Y埋め
	 */
	public void fillXLevel(int y, int startX, int endX) {
		// Every column from startX to endX must already exist in xLevelList, or get throws.
		for (int i = startX; i <= endX; i++) {
			Set<Integer> set = this.xLevelList.get(i);
			set.add(y);
		}
	}

	/**
	 * X位置での線チェック
	 * @param x 自分のX座標
	 * @param y　自分のY座標
	 * @param posMap XYマップ
	 */
	public boolean checkXLevel(int x, int y, Map<Integer, Integer> posMap) {

		// Rejects row y when the predecessor on that row would need a line through a column
		// strictly between it and x where y is already taken. With no predecessor on row y, any
		// row passes.
		if (posMap.containsKey(y)) {
			// Yが一致するものがいる
			int prevX = posMap.get(y);
			for (int i = prevX + 1; i < x; i++) {
				Set<Integer> set = this.xLevelList.get(i);
				if (set.contains(y)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Y座標の正式値を戻し、XレベルListを生成する
	 * @return int 0始まりのY座標値
	 */
	private int getCalculatedPositionY(NetworkChartDto dto) {
		int level = dto.getX();
		if (level == -1) {
			level = 0;
		}

		// Grows the list so that index level exists. Example: with 2 columns and level 4, max is
		// 2, so three sets are added, giving 5.
		if (level >= xLevelSize) {
			int max = level - xLevelSize;
			for (int i = 0; i <= max; i++) {
				xLevelList.add(new HashSet<Integer>());
			}
			xLevelSize = xLevelList.size();
		}

		Set<Integer> set = xLevelList.get(level);

		Map<Integer, Integer> posMap = dto.getPrevPosMap();
		int x = dto.getX();

		int y = dto.getMinY();
		if (y == -1) {
			y = 0;
		}

		// Climbs one row at a time from minY until the row is free in this column and its line
		// check passes, then records it as taken.
		while (true) {

			if (set.contains(y) || !checkXLevel(x, y, posMap)) {
				// 他のセットに設定済の場合は次へ
				y++;
				continue;
			}

			// 自分のセットにもそのまま設定
			set.add(y);

			break;
		}

		return y;

	}

	/**
	 * 連想配列から各ネットワーク単位でグラフを構築する
	 * @param nonPrevNets 前ネットワークを持たないネットワークID
	 * @param existsNets 存在するネットワークID
	 * @param holder ネットワークIDとDTOのマップ
	 */
	public void makeGraph(Set<String> nonPrevNets, Set<String> existsNets, Map<String, NetworkChartDto> holder) {

		// 一番最初のネットワークの集合
		for (String npNets : nonPrevNets) {
			boolean first = true;
			NetworkChartDto graphNet;

			// Roots already placed by an earlier walk are skipped, and so is every root once a
			// loop is flagged.
			if (!holder.get(npNets).isPrevSeekEnd()) {
				if (!this.loop) {
					this.nextSeekId = npNets;

					// Each pass seeks one node. Seek leaves the next id in nextSeekId, and
					// checkQueuedId refills it from the queue when it is null; the walk ends when
					// both run out.
					while (nextSeekId != null) {
						graphNet = holder.get(nextSeekId);
						if (first) {
							// 先頭のネットワーク設定
							graphNet.setFirst(first);
							first = false;
						}
						// With loop set, seek returns at once, so clearing the id lets the queue
						// drain and the walk end.
						if (this.loop) {
							nextSeekId = null;
						}
						// Afterwards loopBreak is cleared so the next node can start, and the id
						// about to be sought is removed from existsNets.
						graphNet.seek();

						// ブレイクを解除する
						this.loopBreak = false;
						// 次にシークするネットワークが設定されていればそれを使う、または次ネットワークが無ければ設定する
						checkQueuedId(holder);

						// 次ネットワーク設定済は削除
						existsNets.remove(nextSeekId);

					}

					first = true;

					// 次のグラフへ
					nextGraph();

				}
			}

		}

		// 未探索のまま残ったネットワークを探索する
		for (String exNets : existsNets) {
			// In this second pass, a node that is already placed ends the walk. In watch mode, an
			// unplaced node sets loop and stops all further layout; otherwise it is sought as a
			// new start.
			if (!this.loop) {
				boolean isGraphExist = false;
				this.nextSeekId = exNets;
				NetworkChartDto graphNet;
				while (nextSeekId != null) {
					graphNet = holder.get(nextSeekId);
					if (this.loop) {
						this.nextSeekId = null;
					}

					if (!graphNet.isPrevSeekEnd()) {
						if (this.mode == MODE_WATCH) {
							this.loop = true;
							break;
						}

						isGraphExist = true;
						graphNet.seek();
					} else {
						nextSeekId = null;
					}

					// ブレイクを解除する
					this.loopBreak = false;
					// 次にシークするネットワークが設定されていればそれを使う、または次ネットワークが無ければ設定する
					checkQueuedId(holder);

				}

				// Only a walk that placed something closes a graph.
				if (isGraphExist) {
					// 次のグラフへ
					nextGraph();
				}

			}

		}

		// グラフベースポジションソート
		sortGraphBasePositionList();
	}

	private void checkQueuedId(Map<String, NetworkChartDto> holder) {
		// Takes the oldest queued id whose node is still unplaced and discards placed ones ahead
		// of it; every queued id must be a key of holder.
		if (this.nextSeekId == null) {
			for (Iterator<String> it = queuedSeekIdSet.iterator(); it.hasNext();) {
				String target = it.next();
				if (!holder.get(target).isPrevSeekEnd()) {
					this.nextSeekId = target;

					it.remove();
					break;
				}
				it.remove();
			}
		}
	}

	public void sortGraphBasePositionList() {
		Collections.sort(graphBasePositionList, new BaseComparator());
	}

	public void addToGraphNetList(NetworkChartDto dto) {
		this.graphNetList.add(dto);
	}

	/**
	 * ブレイクしていたらtrueを返す
	 */
	public boolean isBreak() {
		// Either flag makes every seek return at its first check.
		if (this.loopBreak || this.loop) {
			return true;
		}
		return false;
	}

	// getter setter

	public boolean isLoopCheckResult() {
		return loopCheckResult;
	}

	public void setLoopCheckResult(boolean loopCheckResult) {
		this.loopCheckResult = loopCheckResult;
	}

	public boolean isLoop() {
		return loop;
	}
	public void setLoop(boolean loop) {
		this.loop = loop;
	}
	public boolean isLoopBreak() {
		return loopBreak;
	}
	public void setLoopBreak(boolean loopBreak) {
		this.loopBreak = loopBreak;
	}
	public int getMaxX() {
		return maxX;
	}
	public void setMaxX(int maxX) {
		this.maxX = maxX;
	}
	public int getMode() {
		return mode;
	}
	public String getNextSeekId() {
		return nextSeekId;
	}

	public void setNextSeekId(String nextSeekId) {
		this.nextSeekId = nextSeekId;
	}

	public Set<String> getQueuedSeekIdSet(){
		return this.queuedSeekIdSet;
	}

	public Map<Integer, List<NetworkChartDto>> getDataMap() {
		return dataMap;
	}


	public List<BaseInfo> getGraphBasePositionList() {
		return graphBasePositionList;
	}

}
