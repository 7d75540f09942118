/*
 * Places one node of a directed network graph on a column/row grid for a chart. seek positions a
 * node only after its predecessors are placed, recursing into unplaced ones. It then hands the
 * first unplaced successor, and a queue of the others, to the shared NetworkChartGraphDto, which
 * owns column occupancy, cycle detection and the break flags that stop recursion.
 * fixPositionByPrev picks the column and asks the manager for a row. A root node other than the
 * traversal's start is later pulled right by shiftPositionByNext.
 */
package bsp.auto.dto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

/**
 * With the maps made by the constructor, prev and next are TreeMaps, so every loop over them
 * visits ids in sorted order, and the layout depends on that order. prevPosMap maps each
 * predecessor's row to that predecessor's column, and nextEndSet collects the successors that have
 * already been placed.
 */
public class NetworkChartDto {

	// 座標未設定
	public static final int POS_NONE = -1;

	/** ネットワークID） */
	private String id;

	/** 座標X座標 */
	private int x;

	/** 座標Y座標 */
	private int y;

	/** 座標X最小座標 */
	private int minX;

	/** 座標Y最小座標 */
	private int minY;

	/** 先頭のネットワーク */
	private boolean first;

	/** 開始済のネットワーク */
	private boolean started;

	/** 存在するかのチェックフラグ */
	private boolean exists;

	/** 前のネットワーク情報 */
	private Map<String, NetworkChartDto> prev;

	/** 次のネットワーク情報 */
	private Map<String, NetworkChartDto> next;

	/** 前のネットワークのXY */
	private Map<Integer, Integer> prevPosMap;

	/** 探索終了 */
	private boolean prevSeekEnd;

	/** 次のネットワーク情報の探索終了したidを持つセット */
	private Set<String> nextEndSet;

	/** グラフ情報 */
	private NetworkChartGraphDto manager;

	// コンストラクタ
	public NetworkChartDto() {
		// Leaves manager null, so setManager must be called before seek.
		this(null, "", false);
	}

	public NetworkChartDto(NetworkChartGraphDto manager, String id){
		this(manager, id, false);
	}

	public NetworkChartDto(NetworkChartGraphDto manager, String id, boolean exists) {
		this.id = id;
		this.exists = exists;
		// All coordinates start at POS_NONE; the manager reads an unset x as column 0 and an unset
		// minY as row 0.
		this.x = POS_NONE;
		this.y = POS_NONE ;
		this.minY = POS_NONE;
		this.minX = POS_NONE;
		this.started = false;

		this.prev = new TreeMap<String, NetworkChartDto>();
		this.next = new TreeMap<String, NetworkChartDto>();

		this.prevPosMap = new HashMap<Integer, Integer>();
		this.prevSeekEnd = false;
		this.nextEndSet = new HashSet<>();

		this.manager = manager;
	}

	/**
	 * 前のネットワークを探索し自分のx,yを決定する
	 */
	private void seekPrevious(){
		if (manager.isBreak()) {
			return;
		}

		// A node without predecessors starts at column 0; otherwise x stays POS_NONE until
		// fixPositionByPrev raises it past each predecessor.
		if (prev.size() == 0) {
			// 最初のネットワーク
			this.x = 0;
		}

		for(String prevId: prev.keySet()){
			NetworkChartDto prevNet = prev.get(prevId);

			// Seeking an unplaced predecessor can end with that predecessor queuing its own
			// unplaced successors, which include this node, and setting loopBreak. The check below
			// then unwinds without placing this node, and makeGraph resumes from the manager's
			// nextSeekId.
			if(!prevNet.isPrevSeekEnd()){
				// 前のネットワーク探索
				prevNet.seek();

			}

			if (manager.isLoopBreak()) {
				return;
			}

		}

		fixPositionByPrev();
	}

	/**
	 * 第一position探索
	 */
	public void seek() {
		if (manager.isBreak()) {
			return;
		}

		// 前のネットワークループチェック
		if (manager.checkChain(this.id)) {
			// ループ
			if (manager.getMode() == NetworkChartGraphDto.MODE_WATCH) {
				// In watch mode a detected cycle sets the manager's loop flag, which makes isBreak
				// true and halts all further seeking.
				manager.setLoop(true);

			}
			// On a cycle the node is placed from its predecessors' current positions without
			// recursing into them.
			fixPositionByPrev();
		} else {
			// started keeps the node from entering the graph's list twice when seek is entered
			// again after a break.
			if (!this.started) {
				this.started = true;

				// グラフに追加
				manager.addToGraphNetList(this);
			}
			// positionを探索
			seekPrevious();

			if (manager.isLoopBreak()) {
				return;
			}
		}

		String seekId = null;
		// This is the manager's shared queue, so successors found here wait across later seeks
		// until checkQueuedId takes them.
		Set<String> set = manager.getQueuedSeekIdSet();
		for (String nextId : next.keySet()) {
			NetworkChartDto nextNet = next.get(nextId);
			if(!nextNet.isPrevSeekEnd()){
				// 次のネットワーク探索
				if (seekId == null) {
					// The first unplaced successor in id order becomes the next node to seek.
					// loopBreak makes any seek still on the call stack return, so that makeGraph
					// continues from here.
					seekId = nextId;

					// ループ時、次ネットワークがそろうまで前へ下がる
					manager.setLoopBreak(true);
				}
				if(!set.contains(nextId)){
					set.add(nextId);
				}
			}
		}

		// A null here, when every successor is placed, makes makeGraph fall back to the queue.
		manager.setNextSeekId(seekId);
	}

	/**
	 * 前のネットワーク情報を元にposition再設定
	 */
	private void fixPositionByPrev(){
		// Example, predecessors at (x,y) = (1,0), (2,0) and (1,1) in that order: x becomes 3 and
		// minY 0. ySet becomes {0→1, 1→1} and duplicates {0}, so minY moves up to 1.
		Map<Integer, Integer> ySet = new HashMap<Integer, Integer>();
		Set<Integer> duplicateCheckSet = new HashSet<Integer>();

		// 前のネットワークのX,Y,MINYを取得
		for (String prevId : prev.keySet()) {
			NetworkChartDto preNet = prev.get(prevId);
			int xx = preNet.getX();
			int yy = preNet.getY();

			// 前のネットワークのxは自分のxより小さく
			// 一つでも大きければxは前へ下がる
			if (this.x <= xx) {
				this.x = xx + 1;
			}

			if (this.minY == POS_NONE) {
				this.minY = yy;
			} else{
				if(this.minY > yy){
					this.minY = yy;
				}
			}

			// Xが同じで、ｙが重複したら対象外にする
			if (ySet.containsKey(yy)) {
				duplicateCheckSet.add(yy);
			} else {
				ySet.put(yy, xx);
			}
		}
		this.prevPosMap = ySet;

		// minY moves to the first row at or above it that is not shared by two predecessors.
		if (duplicateCheckSet.size() > 0) {
			int i = this.minY;
			while (true) {
				if (!duplicateCheckSet.contains(i)) {
					this.minY = i;
					break;
				}
				i++;
			}
		}

		int mx = manager.getMaxX();
		if (this.x > mx) {
			manager.setMaxX(this.x);
		}

		// Yを確定
		this.y = manager.insertAndFixXLevel(this);

		// 縦線を補填
		if (ySet.containsKey(this.y)) {
			// When a predecessor sits on the chosen row, that row is reserved in every column from
			// the predecessor through this node, so later nodes avoid the horizontal line.
			int startX = ySet.get(this.y);
			manager.fillXLevel(this.y, startX, x);
		}

		// Marks the node placed; seek and the manager's queue skip placed nodes.
		this.prevSeekEnd = true;

		// 前ネットワークでdotが引けなかったものを処理する
		for(String prevId: prev.keySet()){
			NetworkChartDto prevNet = prev.get(prevId);
			// This applies only to a predecessor that has no predecessors and is not the
			// traversal's start. Each placed successor registers with it, and the set ignores
			// repeats; once all successors have registered, it shifts.
			if (prevNet.getPrev().size() == 0 && !prevNet.isFirst()) {
				// ネットワークを探索して、それぞれ前ネットワーク情報が探索済になったかをチェックし
				// 次ネットワークも全て前ネットワーク情報が探索済ならば前ネットワークのxを次へ持ってくる
				Set<String> set = prevNet.getNextEndSet();
				set.add(this.id);
				if (prevNet.getNext().size() == set.size()) {
					prevNet.shiftPositionByNext();
				}
			}

		}

	}

	/**
	 * 次ネットワークをベースにX,Yを再設定する
	 * 前へ持っていけるようになったらする
	 * 自分が最後の次ネットの処理終了
	 */
	public void shiftPositionByNext(){
		for (String nextId : next.keySet()) {
			NetworkChartDto nextNet = next.get(nextId);
			// minX takes the leftmost successor column.
			int xx = nextNet.getX();

			if (this.minX == POS_NONE) {
				this.minX = xx;
			} else {
				if(this.minX > xx){
					this.minX = xx;
				}
			}
		}

		// position調整
		int fixX = minX - 1;
		// Example: successors at columns 3 and 5 give fixX = 2, so a node at column 0 frees its
		// old cell and is re-placed in column 2 with a new row. A fixX of 0 or less leaves it
		// where it is.
		if(fixX > 0 && this.x != fixX){
			// The old cell must be freed before x changes, because removal is keyed by the old
			// column.
			manager.removeAndFixXLevel(this.x, this.y);

			this.x = fixX;
			//再度座標配置をし直す
			this.y = manager.insertAndFixXLevel(this);
		}
	}


	// getter setter
	public String getId() {
		return this.id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getX() {
		return this.x;
	}
	public void setX(int x) {
		this.x = x;
	}
	public int getY() {
		return this.y;
	}
	public void setY(int y) {
		this.y = y;
	}
	public int getMinX() {
		return minX;
	}
	public void setMinX(int minX) {
		this.minX = minX;
	}
	public int getMinY() {
		return minY;
	}
	public void setMinY(int minY) {
		this.minY = minY;
	}
	public boolean isExists() {
		return this.exists;
	}
	public void setExists(boolean exists) {
		this.exists = exists;
	}


	public boolean isStarted() {
		return started;
	}
	public void setStarted(boolean started) {
		this.started = started;
	}
	public boolean isFirst() {
		return first;
	}
	public void setFirst(boolean first) {
		this.first = first;
	}

	public Map<Integer, Integer> getPrevPosMap() {
		return prevPosMap;
	}

	public void setPrevPosMap(Map<Integer, Integer> prevPosMap) {
		this.prevPosMap = prevPosMap;
	}

	public Set<String> getNextEndSet() {
		return nextEndSet;
	}

	public void setNextEndSet(Set<String> nextEndSet) {
		this.nextEndSet = nextEndSet;
	}


	public boolean isPrevSeekEnd() {
		return prevSeekEnd;
	}

	public Map<String, NetworkChartDto> getPrev() {
		return prev;
	}

	public void setPrev(Map<String, NetworkChartDto> prev) {
		this.prev = prev;
	}

	public Map<String, NetworkChartDto> getNext() {
		return next;
	}

	public void setNext(Map<String, NetworkChartDto> next) {
		this.next = next;
	}

	public void setManager(NetworkChartGraphDto manager) {
		this.manager = manager;
	}

	/**
	 * 次ネットワーク追加
	 * @param key IDキー
	 * @param val DTO
	 */
	public void putNext(String key, NetworkChartDto val) {
		this.next.put(key, val);
	}

	/**
	 * 前ネットワーク追加
	 * @param key IDキー
	 * @param val DTO
	 */
	public void putPrev(String key, NetworkChartDto val) {
		this.prev.put(key, val);
	}

	public void addY(int y) {
		this.y += y;
	}

	public byte[] getPrevInfoBytes() {
		Set<Entry<String, NetworkChartDto>> set = prev.entrySet();

		return getInfoBytes(set);
	}

	public byte[] getNextInfoBytes() {
		Set<Entry<String, NetworkChartDto>> set = next.entrySet();
		return getInfoBytes(set);
	}

	private byte[] getInfoBytes(Set<Entry<String, NetworkChartDto>> set) {
		// Builds entries of the form ['id',x,y] joined by commas, in map iteration order, encoded
		// with the platform default charset; an empty map gives an empty array.
		StringBuilder builder = new StringBuilder();
		boolean first = true;
		for (Iterator<Entry<String, NetworkChartDto>> it = set.iterator(); it.hasNext();) {
			if (!first) {
				builder.append(",");
			}

			Entry<String, NetworkChartDto> entry = it.next();
			NetworkChartDto dto = entry.getValue();

			builder.append("['").append(dto.getId()).append("',")
				.append(dto.getX()).append(",")
				.append(dto.getY()).append("]");

			first = false;
		}

		return builder.toString().getBytes();
	}

}
