/*
 * Backs the network result inquiry screens: it turns the submitted search conditions into a
 * NetworkResultDto query, runs it through NetworkResultWatchService and prepares the result for a
 * list view, a chart view or a time-chart view, as well as a detail view, a group menu and a
 * result deletion page. referNetInfoList drives the main path. It normalises dates, group, fields
 * and watch condition, takes column titles and page size from the user profile, and picks the
 * view, the sort and the detail-search page jump. It then runs the search and post-processes rows
 * for the chosen view. Instance fields carry conditions, titles, page settings and results between
 * requests, so later steps read what earlier ones wrote. setConditionForClient and
 * setDetailConditionForClient republish the conditions as request attributes. The list view sends
 * its header and rows to the client as JSON strings encoded with JSONIC.
 */
package bsp.auto.managed.watch;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.LogWriter;
import bsp.auto.com.util.NetworkUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.converter.AttributeConverter;
import bsp.auto.converter.BloodIdConverter;
import bsp.auto.converter.DateConverter;
import bsp.auto.converter.ProcessCycleConverter;
import bsp.auto.converter.ProcessingPatternConverter2;
import bsp.auto.converter.ResponseToMaxTimeConverter;
import bsp.auto.converter.StatusConverter;
import bsp.auto.converter.TimeConverter;
import bsp.auto.converter.TimeHMConverter;
import bsp.auto.converter.WaitAttributeConverter;
import bsp.auto.dto.AgentDto;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkResultArchiveDto;
import bsp.auto.dto.NetworkResultDto;
import bsp.auto.dto.NetworkResultListDto;
import bsp.auto.dto.WatchAgentDto;
import bsp.auto.dto.WatchConditionDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.dto.search.SortField;
import bsp.auto.managed.base.AbstractManager;
import bsp.auto.managed.define.NetworkGroupDefineManager;
import bsp.auto.service.base.ServiceException;
import bsp.auto.service.column.UserColumnInfoService;
import bsp.auto.service.watch.NetworkResultWatchService;
import bsp.auto.service.watch.WatchConditionDefineService;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import net.arnx.jsonic.JSON;

/**
 * ネットワーク実績照会画面マネージ
 * 
 */
public class NetworkResultWatchManager extends AbstractManager {

	/**
	 * Eight zero digits, the same length as the time strings formatDate produces. isTime treats it
	 * as an unset time, and the time-chart pass in referNetInfoList substitutes it for blank times
	 * and compares against it to tell started rows from unstarted ones.
	 */
	private final String BASE_TIME = "00000000";

	/** ［全角スペース］初期化 */
	private static final String zenkakuSpace = FacesUtils.getMessageResource("space");

	/** ログインユーザ情報格納変数 */
	private UserInfo userInfo;

	/** ネットワーク実績照会参照情報格納 */
	private NetworkResultDto networkResultCondDto;

	/** ネットワーク実績照会参照情報格納 */
	private NetworkResultDto networkResultDto;

	/** ネットワーク実績照会参照情報格納 */
	private NetworkResultDto networkResultDetailDto;

	/** ネットワーク実績照会サービス格納 */
	private NetworkResultWatchService netRltWatchService;

	/** 全検索結果セット格納 */
	private SearchResult searchResult;

	/** 一覧画面検索結果リスト格納 */
	private ArrayList<NetworkResultListDto> searchResultForList;

	/** グルプデータを格納 */
	private ArrayList<NetGRPDDto> searchResultForGrp;

	/** 監視情報格納 */
	private WatchConditionDto watchConditionDto;

	/** 一覧画面一覧用検索条件 */
	private Condition condList;

	/** 一覧画面チャート用検索条件 */
	private Condition condChart;

	/** 一覧画面詳細用検索条件 */
	private Condition condDetail;

	/** 日付検索条件（開始） */
	private String from;

	/** 日付検索条件（終了） */
	private String to;

	/** 一覧画面グループ用検索条件 */
	private String flag;

	/** 監視条件インデックスを格納 */
	private String watchIndex;

	/** 実績デフォルト画面を格納 */
	private String defaultDisplayMethod;

	/** ネットワークグループ定義マネージ格納 */
	private NetworkGroupDefineManager netGrpDManger;

	/** ネットワーク監視条件定義サービス格納 */
	private WatchConditionDefineService watchConditionDefineService;

	/** 一覧画面用ページ表示件数 */
	private String pageCount;

	/** 一覧画面用表示列 */
	private String displayCols;

	/** ツールバー文字列 */
	private String toolBarInfo;

	/** ページＸ座標 */
	private int moveX = 0;

	/** ページＹ座標 */
	private int moveY = 0;

	/** 表示列を格納 */
	private String displayColsStr;

	/** エラー出力済みフラグ */
	private boolean hasOneError;

	/** タイトルを格納 */
	private String[] arrayTitle;

	/** 表示列に対応するタイトルを格納 */
	private String strTitles;

	/** 詳細検索 */
	private boolean detailSearchFlg;

	/** 詳細検索 */
	private String strDetailSearchFlg;

	/** 詳細検索 */
	private String detailSearchNet;

	/** 検索用にエスケープ済みのシステム識別名 */
	private String escapedSystemQualifier;

	/** 起動画面判断 */
	private String commitKbnF;

	/** リロードフラグ */
	private String refreshFlag;

	/** 詳細ネットワークID */
	// 実績照会結果画面（一覧）パラメータ
	private String detailnetworkId;

	/** 詳細リソースグループ名 */
	// 実績照会結果画面（一覧）パラメータ
	private String detailagentName;

	/** 詳細運用日 */
	// 実績照会結果画面（一覧）パラメータ
	private String detailscheduleDay;

	/** 画面区分 */
	// 実績照会結果画面（一覧）パラメータ
	private String screenKbn;

	/** リロード時実績照会結果画面（一覧）表示列 */
	// 実績照会結果画面（一覧）パラメータ
	private String displayColsRefresh;

	/** リロード時実績照会結果画面（一覧）フラグ */
	private String displayColsRefreshFlag;

	/** 更新実績照会結果画面（一覧）ページ表示件数 */
	// 実績照会結果画面（一覧）パラメータ
	private String displayColsPageChange;

	/** 実績照会結果画面（一覧）表示件数（メニューより選択） */
	// 実績照会結果画面（一覧）パラメータ
	private String displayColsRefreshMenu;

	/** 選択項目（全て） */
	private final String SELECTITEM_ALL = "0";

	/** リソースグループ選択リスト */
	private List<SelectItem> agentNameList;

	/** 実績削除条件格納 */
	private NetworkResultArchiveDto networkResultArchiveDto;

	/** ユーザカラム情報テーブルID */
	private String tableid = "wnt002";

	/** ユーザカラム情報サービス */
	private UserColumnInfoService userColumnInfoService;

	/**
	 * ユーザカラム情報テーブルIDGet処理
	 * 
	 * @return tableid
	 */
	public String getTableid() {
		return tableid;
	}

	/**
	 * ユーザカラム情報テーブルIDSet処理
	 * 
	 * @param tableid
	 *            ユーザカラム情報テーブルID
	 */
	public void setTableid(String tableid) {
		// referNetInfoList writes "wnt002" back into this field before it reads the visible
		// columns, so a value set here is replaced on the next list search.
		this.tableid = tableid;
	}

	/**
	 * ユーザカラム情報サービスSet処理
	 * 
	 * @param userColumnInfoService
	 *            ユーザカラム情報サービス
	 */
	public void setUserColumnInfoService(
			UserColumnInfoService userColumnInfoService) {
		// Must be injected before referNetInfoList runs, which asks this service for the user's
		// visible columns on every list search.
		this.userColumnInfoService = userColumnInfoService;
	}

	/** ソートキーを格納 */
	private String sortKey = "networkId";

	/** 昇順/降順を格納 */
	private int sortKeyType = 0;

	/** J/Q適用のheader Listの文字列 */
	private String json_headerListDT;

	/** J/Q適用のnetworkList Listの文字列 */
	private String json_networkListDT;

	/**
	 * ソートキーGet処理
	 * 
	 * @return sortKey
	 */
	public String getSortKey() {
		// Field name handed to SortField in the list view search; it replaces every sort key
		// condList held before.
		return sortKey;
	}

	/**
	 * ソートキーSet処理
	 * 
	 * @param sortKey
	 *            ソートキー
	 */
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	/**
	 * 昇順/降順Get処理
	 * 
	 * @return sortKeyType
	 */
	public int getSortKeyType() {
		return sortKeyType;
	}

	/**
	 * 昇順/降順Set処理
	 * 
	 * @param sortKeyType
	 *            昇順/降順
	 */
	public void setSortKeyType(int sortKeyType) {
		// Passed unchanged as the SortField order value together with sortKey; only the list view
		// search applies it.
		this.sortKeyType = sortKeyType;
	}

	/*
	 * ネットワーク実績照会画面初期化
	 */
	public NetworkResultWatchManager() {
		// initialize creates every DTO, Condition and list up front, so the page can bind to them
		// before any action has run.
		initialize();
	}

	/**
	 * 初期化処理
	 */
	protected void initialize() {
		// ネットワーク実績照会参照情報格納
		networkResultDto = new NetworkResultDto();
		// ネットワーク実績照会参照情報格納
		networkResultCondDto = new NetworkResultDto();
		// ネットワーク実績照会参照情報格納
		networkResultDetailDto = new NetworkResultDto();
		// ソート条件
		networkResultCondDto.setSortType("00000000000000000000000000000000000000");
		// グループ対象フラグ
		networkResultCondDto.setIsGrpId(false);
		// 検索結果情報格納
		searchResult = new SearchResult(0);
		// 一覧画面検索結果リスト格納
		searchResultForList = new ArrayList<NetworkResultListDto>();
		// 一覧画面一覧用検索条件
		condList = new Condition(1, 0, new NetworkResultDto(), new NetworkResultDto());
		// 一覧画面チャート用検索条件
		condChart = new Condition(1, 0, new NetworkResultDto(), new NetworkResultDto());
		// 一覧画面詳細用検索条件
		condDetail = new Condition(1, 0, new NetworkResultDto(), new NetworkResultDto());
		// flag
		flag = "";

		// エラー出力済みフラグ
		hasOneError = false;

		// タイトル
		arrayTitle = new String[39];
		// Thirty-nine slots, one per column key known to setUserInfoCond, titleConverter and
		// getDetail; the empty strings keep setTitlesFromArrToStr and getDetail from reading null.
		for (int i = 0; i < 39; i++) {
			arrayTitle[i] = "";
		}
		strTitles = "";
		// 詳細検索
		detailSearchFlg = false;
		detailSearchNet = "";

		// リソースグループ選択リスト
		agentNameList = new ArrayList<SelectItem>();
		// 実績削除条件格納
		networkResultArchiveDto = new NetworkResultArchiveDto();
	}

	/**
	 * ジョブ状態追加変更
	 * 
	 * @param dto
	 *            ネットワーク実績照会参照情報格納
	 */
	protected void attributeChange(NetworkResultDto dto) {
		// Derives display bits for one row in place. The attribute, wait and time values are read
		// as 8-character '0'/'1' strings from the first byte of each array. A DTO lacking one of
		// them leaves the matching string empty, which switches off every rule below that needs
		// it.
		String attr = "";
		String stime = "";

		// ネットワーク一覧　属性・予定実績区分更新
		// ネットワーク属性の実績をセット
		// ネットワークの実行状態が「初期」,「保留」の場合
		if (dto.getAttribute() != null) {
			// Only the first byte of the attribute array is read; later bytes play no part in the
			// rules below.
			attr = StringUtils.byteToString(dto.getAttribute()[0], 8);
		}
		if (dto.getSTime() != null) {
			stime = dto.getSTime();
		}

		// When a start time other than empty or "0000" is present, the first four attribute bits
		// are kept and the last four become "1000". For attr "11000000" and sTime "0930" the
		// attribute becomes "11001000". The rules further down still use the attr string read
		// before this change.
		if (!"".equals(attr) && !"".equals(stime) && !"0000".equals(stime)) {
			StringBuffer sbAttr = new StringBuffer();
			sbAttr.append(attr.substring(0, 4)).append("1000");
			byte[] arrayb = new byte[1];
			arrayb[0] = StringUtils.stringToByte(sbAttr.toString());
			dto.setAttribute(arrayb);
		}

		// 待ち属性取消可否の設定
		String waitAttr = "";
		String waitSTime = "";
		String timeAttr = "";

		if (dto.getWaitAttr() != null) {
			waitAttr = StringUtils.byteToString(dto.getWaitAttr()[0], 8);
		}
		if (dto.getSTime() != null) {
			waitSTime = dto.getSTime();
		}
		if (dto.getTimeAttr() != null) {
			timeAttr = StringUtils.byteToString(dto.getTimeAttr()[0], 8);
		}

		// Collects the derived bits for nowaitAttr; positions not set below stay "0", so with no
		// matching rule the byte is all zeros.
		String[] attrArray = new String[8];

		for (int count = 0; count < attrArray.length; count++) {
			attrArray[count] = "0";
		}
		// 前ネットワーク解除
		if (!"".equals(waitAttr) && !"".equals(attr)) {
			// Position 3 is set when attribute bit 1 is on and wait bit 2 is off, or when wait bit
			// 3 is on whatever the attribute holds.
			if (("1".equals(attr.substring(1, 2))
					&& !"1".equals(waitAttr.substring(2, 3))) || "1".equals(waitAttr
							.substring(3, 4))) {
				attrArray[3] = "1";
			}
		}
		// 一時保留解除
		if (!"".equals(waitAttr) && !"".equals(attr)) {
			// Position 0 is set when attribute bit 0 is on but wait bit 0 is off.
			if ("1".equals(attr.substring(0, 1))
					&& !"1".equals(waitAttr.substring(0, 1))) {
				attrArray[0] = "1";
			}
		}
		// 実行時間解除
		if (!"".equals(timeAttr) && !"".equals(waitSTime)
				&& !"0000".equals(waitSTime)) {
			// Position 4 needs a time attribute, a start time other than empty or "0000", and time
			// bit 0 off.
			if (!"1".equals(timeAttr.substring(0, 1))) {
				attrArray[4] = "1";
			}
		}

		StringBuffer sbWaitAttr = new StringBuffer();
		for (int count = 0; count < attrArray.length; count++) {
			sbWaitAttr.append(attrArray[count]);
		}

		// Packs the eight characters back into one byte. For attr "11000000", wait "00000000",
		// time "00000000" and sTime "0930", positions 0, 3 and 4 are set, giving "10011000".
		byte[] bWaitAttr = new byte[1];
		bWaitAttr[0] = StringUtils.stringToByte(sbWaitAttr.toString());
		dto.setNowaitAttr(bWaitAttr);
	}

	/**
	 * 前ネットワーク情報ＤＴＯセット
	 * 
	 * @param net
	 *            前ネットワーク情報
	 * @param networkID
	 *            取消しネットワークＩＤ
	 * @return 前ネットワーク情報ＤＴＯ
	 */
	protected String[] getPreNetInfo(ArrayList<String> net, String networkID) {
		// Returns the comma-separated fields of the first entry whose second field equals
		// networkID. The array starts as 14 nulls and is returned as is when nothing matches or
		// the list is empty.
		String[] pageInfo = new String[14];

		for (int i = 0; i < net.size(); i++) {
			String[] netInfo = net.get(i).split(",");
			// Each entry needs at least two comma-separated fields, otherwise netInfo[1] is out of
			// range and throws.
			if (networkID.equals(netInfo[1])) {
				pageInfo = netInfo;
				break;
			}
		}

		return pageInfo;
	}

	/**
	 * 起動画面判断
	 * 
	 * @return result 操作区分
	 */
	protected String getCommitKbn() {
		// Returns commitKbnF, which the page sets; the methods below compare it with "menu",
		// "list", "pageBar" and "search" to decide where conditions come from and which view is
		// used.
		String result = "";
		result = commitKbnF;
		return result;
	}

	/**
	 * 日付コンバータ
	 * 
	 * @param date
	 *            日付文字列
	 * @return dateConverted コンバータ後の日付文字列
	 */
	private String dateConverter(String date) {
		// Normalises a date to the eight-digit form used in queries. Empty input stays empty,
		// eight digits pass through unchanged, and anything else is parsed as yyyy/MM/dd and
		// reformatted as yyyyMMdd. The input must not be null.
		String dateConverted = "";

		if (!"".equals(date)) {
			if (date.matches("\\d{8}")) {// if the date is the data form
				return date;
			}
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			SimpleDateFormat dateDataFormat = new SimpleDateFormat("yyyyMMdd");
			try {
				dateConverted = dateDataFormat.format(dateFormat
						.parse(date));
			} catch (ParseException e) {
				// A value that does not parse is only logged, and the method returns an empty
				// string, as for empty input.
				LogWriter.exception(e);
			}
		}

		return dateConverted;
	}

	/**
	 * 日付検索条件チェック
	 * 
	 * @param commitKbn
	 *            操作区分
	 */
	protected void setDateCondition(String commitKbn) {
		// dataSearchFlg is reset to 0 on every search; getUrlKbn runs later and sets it to 1 for
		// view 2, so these two calls must keep this order.
		int dateSearchFlg =0;
		networkResultCondDto.setDataSearchFlg(dateSearchFlg);

		// On paging the bound from and to fields are ignored and the range already stored in the
		// condition DTO is reused, so later pages keep the range of the first search.
		if ("pageBar".equals(commitKbn)) {
			from = networkResultCondDto.getDateFrom();
			to = networkResultCondDto.getDateTo();
		}

		// コンバータ
		from = (from == null) ? "" : dateConverter(from);
		// Null becomes an empty string here, so the replace calls below never run on null.
		to = (to == null) ? "" : dateConverter(to);

		networkResultCondDto.setDateFrom(from.replace("/", ""));
		networkResultCondDto.setDateTo(to.replace("/", ""));
	}

	/**
	 * 詳細検索条件チェック
	 * 
	 * @param commitKbn
	 *            操作区分
	 */
	protected void setGroupCondition(String commitKbn) {
		// Applies the group filter chosen by flag. The group ID and agent name come from request
		// parameters when the screen was opened from the menu, and from the condition DTO
		// otherwise.
		String netGrp = "";
		String agentName = "";

		if ("menu".equals(commitKbn)) {
			// ネットワークグループＩＤパラメータ取得
			netGrp = FacesUtils.getRequestParameter("networkGroupId");
			agentName = FacesUtils.getRequestParameter("agentName");
		} else {
			netGrp = networkResultCondDto.getGroupIdByLink();
			agentName = networkResultCondDto.getAgentName();
		}

		// 条件：全てのネットワーク
		if ("allNetwork".equals(flag)) {
			// isGrpId is false for all networks and true for the unregistered-group filter; other
			// flag values leave it as it was, except that a non-empty group ID below clears it.
			networkResultCondDto.setIsGrpId(false);
		}
		// 条件：未登録グループのみ
		if ("notRegisteredGroup".equals(flag)) {
			networkResultCondDto.setIsGrpId(true);
		}
		// 条件：ネットワークグループＩＤ（選択した情報）
		if ("netGrpId".equals(flag) || "haveCondition".equals(flag)) {
			if (netGrp != null && !"".equals(netGrp)) {
				// ()があれば、()の中身がネットワークグループＩＤを変更
				if (netGrp.indexOf("(") >= 0) {
					// A label such as "NAME(G01)" is reduced to the text inside the brackets, here
					// "G01"; a value with "(" must also contain ")" after it.
					netGrp = netGrp.substring(netGrp.indexOf("(") + 1, netGrp
							.indexOf(")"));
				}
				networkResultCondDto.setGroupIdByLink(netGrp);
				networkResultCondDto.setIsGrpId(false);
			}
			// The agent name is stored for both of these flags even when no group ID was supplied,
			// including a null when the request parameter is absent.
			networkResultCondDto.setAgentName(agentName);
		}
	}

	/**
	 * 詳細検索条件チェック
	 * 
	 * @param commitKbn
	 *            操作区分
	 */
	protected void setSearchCondition(String commitKbn) {
		// Normalises the free-form search fields of the condition DTO in place before the search
		// reads them.
		String klass = networkResultCondDto.getKlass();
		String startTime1 = networkResultCondDto.getStartTime1();
		String startTime2 = networkResultCondDto.getStartTime2();
		String startTime3 = networkResultCondDto.getStartTime3();
		String startTime4 = networkResultCondDto.getStartTime4();

		// Class "0" and null are both stored as an empty string, so the search receives them the
		// same way as an empty class.
		if ("0".equals(klass) || klass == null) {
			networkResultCondDto.setKlass("");
		}

		// Hour and minute fields are joined into HHmm, so "09" and "30" give "0930"; "00" with
		// "00", or a null part, gives an empty start time. setConditionForClient later splits the
		// stored value back into the two fields.
		if (("00".equals(startTime1) && "00".equals(startTime2))
				|| startTime1 == null || startTime2 == null) {
			networkResultCondDto.setStartTime("");
		} else {
			networkResultCondDto.setStartTime(startTime1.concat(startTime2));
		}

		if (("00".equals(startTime3) && "00".equals(startTime4))
				|| startTime3 == null || startTime4 == null) {
			networkResultCondDto.setEndTime("");
		} else {
			networkResultCondDto.setEndTime(startTime3.concat(startTime4));
		}

		// システム識別名入力条件をのエスケープを行う
		String sysQF = networkResultCondDto.getSystemQualifier();
		// Doubles each backslash, so "a\b" becomes "a\\b", for the query side. A value that is
		// already the last escaped result is left as it is, so repeated runs against the same DTO
		// do not escape it again.
		if (sysQF != null && !sysQF.equals(escapedSystemQualifier)) {
			escapedSystemQualifier = sysQF.replace("\\", "\\\\");
			networkResultCondDto.setSystemQualifier(escapedSystemQualifier);
		}
	}

	/**
	 * 監視条件チェック
	 * 
	 * @param commitKbn
	 *            操作区分
	 * @throws ServiceException
	 *             サービス例外
	 */
	protected void setcondCondition(String commitKbn) throws ServiceException {
		// Loads the watch condition selected by watchIndex and attaches it to the condition DTO;
		// getNetworkGroupInfo also relies on this filling watchConditionDto.
		WatchConditionDto inDto = new WatchConditionDto();
		// watchIndex must hold integer text; null or anything else throws NumberFormatException,
		// which the calling actions catch as a general exception.
		inDto.setWatchIndex(Integer.parseInt(watchIndex));
		// 該当監視条件の検索
		watchConditionDto = watchConditionDefineService
		.referWatchConditionDefine(userInfo, inDto);
		networkResultCondDto.setWatchConditionDto(watchConditionDto);

	}

	/**
	 * ユーザ情報について処理
	 */
	protected void setUserInfoCond() {
		// ユーザ情報について処理
		if (condList.getPageCount() == 0) {
			// The profile's page size is taken only while condList has none yet (0), so a size
			// chosen on the screen survives.
			pageCount = String.valueOf(userInfo.getUserProfile()
					.getDisplistNum());
			condList.setPageCount(Integer.valueOf(pageCount));
		}
		// The profile lists its visible columns as comma-separated column keys; an empty list
		// leaves arrayTitle and displayCols untouched.
		displayColsStr = userInfo.getUserProfile().getWatDispColumns();

		if (!"".equals(displayColsStr)) {
			// タイトルを作成する
			HashMap<String, String> hmTitle = new HashMap<String, String>();
			// Every known column key, 39 in all, one per arrayTitle slot. Keys the profile lists
			// are removed below, so only the remaining columns stay in the map.
			hmTitle.put("scheduleDate", "0");
			hmTitle.put("networkStatus", "0");
			hmTitle.put("attribute", "0");
			hmTitle.put("executeId", "0");
			hmTitle.put("class", "0");
			hmTitle.put("estimateSTime", "0");
			hmTitle.put("resultSTime", "0");
			hmTitle.put("resultETime", "0");
			hmTitle.put("totalJobCount", "0");
			hmTitle.put("preNetworkCount", "0");
			hmTitle.put("planExecuteTime", "0");
			hmTitle.put("monitorName", "0");
			hmTitle.put("systemAndQualifier", "0");
			hmTitle.put("agentName", "0");
			hmTitle.put("effectDate", "0");
			hmTitle.put("networkType", "0");
			hmTitle.put("estimateSDate", "0");
			hmTitle.put("resultSDate", "0");
			hmTitle.put("startTime", "0");
			hmTitle.put("holdCode", "0");
			hmTitle.put("priority", "0");
			hmTitle.put("estimateNP", "0");
			hmTitle.put("estimateDDate", "0");
			hmTitle.put("estimateDTime", "0");
			hmTitle.put("prepareTime", "0");
			hmTitle.put("processingCycle", "0");
			hmTitle.put("userField", "0");
			hmTitle.put("repetitionKey", "0");
			hmTitle.put("holidayID", "0");
			hmTitle.put("baseDayID", "0");
			hmTitle.put("processingPattern", "0");
			hmTitle.put("shiftCode", "0");
			hmTitle.put("standardProcessDay", "0");
			hmTitle.put("scheduleWeek", "0");
			hmTitle.put("uncancelAttribute", "0");
			hmTitle.put("jobLibraryId", "0");
			hmTitle.put("maxExecTime", "0");
			hmTitle.put("responseToMaxTime", "0");
			hmTitle.put("jobExecUserId", "0");

			// Listed keys take the first slots in the profile's order; each must be one of the 39
			// keys and appear once, or the slot index runs past the array.
			String[] sColdisp = displayColsStr.split(",");
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < sColdisp.length; i++) {
				arrayTitle[i] = titleConverter(sColdisp[i]);
				hmTitle.remove(sColdisp[i]);
				sb.append("0");
			}
			int count = sColdisp.length;
			int cnt = 0;
			// The remaining columns fill the later slots in HashMap iteration order, which the
			// code does not fix, each with flag "1". For "scheduleDate,networkStatus" slots 0 and
			// 1 hold those titles, slots 2 to 38 the rest, and the flag string is "00" followed by
			// 37 "1"s.
			for (Iterator iter = hmTitle.entrySet()
			.iterator(); iter.hasNext();) {
				Map.Entry entry = (Map.Entry) iter.next();
				Object key = entry.getKey();
				arrayTitle[count + cnt] = titleConverter(String.valueOf(key));
				sb.append("1");
				cnt = cnt + 1;
			}

			// The flag string used is picked in this order: a value chosen from the menu, the
			// value carried over on reload, the value carried over on a page change, and only then
			// the one built from the profile.
			if (displayColsRefreshMenu != null
					&& !"".equals(displayColsRefreshMenu)) {
				displayCols = displayColsRefreshMenu;
			} else {
				if ("1".equals(refreshFlag)) {
					displayCols = displayColsRefresh;
				} else {
					// ページ遷移
					if("1".equals(displayColsRefreshFlag)) {
						displayCols = displayColsPageChange;
					}else{
						displayCols = sb.toString();
					}
				}
			}
		}
	}

	/**
	 * タイトルコンバータ
	 * 
	 * @param titleIn 英字タイトル
	 * @return 日本語タイトル
	 */
	private String titleConverter(String titleIn) {
		// Maps a column key to its localized title. Most keys use a resource of the same name, but
		// networkStatus, planExecuteTime, monitorName and systemAndQualifier use status,
		// executeTime, monitorId and systemQualifier. getDetail matches the same resource titles,
		// so the two mappings must change together.
		String titleOut = "";
		if ("scheduleDate".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("scheduleDate");
		} else if ("networkStatus".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("status");
		} else if ("attribute".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("attribute");
		} else if ("executeId".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("executeId");
		} else if ("class".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("class");
		} else if ("estimateSTime".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("estimateSTime");
		} else if ("resultSTime".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("resultSTime");
		} else if ("resultETime".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("resultETime");
		} else if ("totalJobCount".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("totalJobCount");
		} else if ("preNetworkCount".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("preNetworkCount");
		} else if ("planExecuteTime".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("executeTime");
		} else if ("monitorName".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("monitorId");
		} else if ("systemAndQualifier".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("systemQualifier");
		} else if ("agentName".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("agentName");
		} else if ("effectDate".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("effectDate");
		} else if ("networkType".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("networkType");
		} else if ("estimateSDate".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("estimateSDate");
		} else if ("resultSDate".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("resultSDate");
		} else if ("startTime".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("startTime");
		} else if ("holdCode".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("holdCode");
		} else if ("priority".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("priority");
		} else if ("estimateNP".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("estimateNP");
		} else if ("estimateDDate".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("estimateDDate");
		} else if ("estimateDTime".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("estimateDTime");
		} else if ("prepareTime".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("prepareTime");
		} else if ("processingCycle".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("processingCycle");
		} else if ("userField".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("userField");
		} else if ("repetitionKey".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("repetitionKey");
		} else if ("holidayID".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("holidayID");
		} else if ("baseDayID".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("baseDayID");
		} else if ("processingPattern".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("processingPattern");
		} else if ("shiftCode".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("shiftCode");
		} else if ("standardProcessDay".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("standardProcessDay");
		} else if ("scheduleWeek".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("scheduleWeek");
		} else if ("uncancelAttribute".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("uncancelAttribute");
		} else if ("jobLibraryId".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("jobLibraryId");
		} else if ("maxExecTime".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("maxExecTime");
		} else if ("responseToMaxTime".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("responseToMaxTime");
		} else if ("jobExecUserId".equals(titleIn)) {
			titleOut = FacesUtils.getMessageResource("jobExecUserId");
		}

		// A key not in the chain gives an empty title.
		return titleOut;
	}

	/**
	 * ユーザ情報について処理
	 * 
	 * @param commitKbn
	 *            操作区分
	 */
	protected void setUserInfoCondition(String commitKbn) {
		// ユーザ情報について処理
		if ("1".equals(refreshFlag)) {
			// On reload the page size and column flags are rebuilt from the profile; otherwise the
			// current values are kept when there are any.
			setUserInfoCond();
		} else {
			String count = "0";
			String aDisplayCols = "0";

			// Paging reads the size held in condList; other actions use the pageCount field bound
			// from the page. Both cases take the bound displayCols.
			if ("pageBar".equals(commitKbn)) {
				count = String.valueOf(condList.getPageCount());
				aDisplayCols = displayCols;
			} else {
				count = pageCount;
				aDisplayCols = displayCols;
			}

			// 一覧画面用ページ表示件数パラメータを判断

			if (count != null && (!"".equals(count)) && ((!"0".equals(count)) || !"".equals(aDisplayCols))) {
				// The current values are kept when the size is non-empty and either not "0" or
				// paired with a displayCols value that is not empty; the size must then be numeric
				// text for parseInt.
				pageCount = count;
				condList.setPageCount(Integer.parseInt(pageCount));
				displayCols = aDisplayCols;
			} else {
				// Size "0" with empty displayCols, or no size at all, reloads both from the
				// profile through setUserInfoCond.
				setUserInfoCond();
			}

		}

	}

	/**
	 * 表示画面決定
	 * 
	 * @return 一覧/チャート/拡張ビュー
	 */
	protected int getUrlKbn() {
		// Picks the result view: 0 list, 1 chart, 2 time chart, as setReturnUrl maps them. The
		// default comes from defaultDisplayMethod, which must be integer text when set; null or
		// empty means the list.
		int urlKbn = 0;

		if (defaultDisplayMethod != null && !"".equals(defaultDisplayMethod)) {
			urlKbn = Integer.parseInt(defaultDisplayMethod);
		}
		// 表示画面がデフォルト表示(チャート)の場合でも、検索後の場合は、一覧へ画面遷移する。
		if ("search".equals(commitKbnF)  && urlKbn == 1) {
			urlKbn = 0;
		}
		if (urlKbn == 2) {
			// View 2 marks the condition DTO with dataSearchFlg 1, after setDateCondition reset it
			// to 0.
			networkResultCondDto.setDataSearchFlg(1);
		}
		return urlKbn;
	}

	/**
	 * Tells whether a time string holds a value: null, empty and the all-zero BASE_TIME count as
	 * no time. A single space counts as a time here, unlike the blank checks in the time-chart
	 * pass.
	 */
	protected Boolean isTime(String time) {
		Boolean result = true;
		if (time == null || "".equals(time) || BASE_TIME.equals(time)) {
			result = false;
		}
		return result;
	}

	/**
	 * 返回画面を返す
	 * 
	 * @param urlKbn
	 *            画面決定区分
	 * @return 画面URL
	 */
	protected String setReturnUrl(int urlKbn) {
		// Maps the view code to its navigation outcome; any other code gives an empty outcome.
		String returnUrl = "";
		if (urlKbn == 0) {
			returnUrl = "networkWatchList";
		} else if (urlKbn == 1) {
			returnUrl = "networkWatchListChart";
		} else if (urlKbn == 2) {
			returnUrl = "networkWatchListTimeChart";
		}
		return returnUrl;
	}

	/**
	 * ソートキー選択チェック
	 */
	protected void setSortCondition() {
		// Runs for the list view only, and ends by storing the current column titles in the
		// condition DTO for the search.
		String sortType = networkResultCondDto.getSortType();
		String selectedCol = networkResultCondDto.getSelectedCol();

		if (sortType != null && !"".equals(sortType)) {
			networkResultCondDto.setSortType(sortType);
		}
		if (selectedCol != null && !"".equals(selectedCol)) {
			networkResultCondDto.setSelectedCol(selectedCol);
			// A newly chosen sort column sends the list back to page 1, except on reload or
			// paging, which keep the current page.
			if ( (!"1".equals(refreshFlag))
					&& (!"pageBar".equals(getCommitKbn()))) {
				condList.setPage(1);
			}
		}
		networkResultCondDto.setArrayTitles(arrayTitle);
	}

	/**
	 * ネットワーク一覧ステータス、実行CPUなど表示を設定
	 * 
	 * @param searchResult
	 *            検索結果セット
	 */
	protected void drawUnderLine(SearchResult searchResult) {
		// Prepares each row of the current page for display in place: attribute bits are derived
		// first, then null or empty text fields get a placeholder. copyResultToArray reads the
		// rows afterwards, so this has to run first.
		for (int count = 0; count < searchResult.getPageList().size(); count++) {
			NetworkResultDto dto = (NetworkResultDto) searchResult.getPageList()
			.get(count);
			attributeChange(dto);

			// A null or empty network ID shows the localized "network" label instead of the
			// full-width space.
			if (dto.getNetworkId() == null || "".equals(dto.getNetworkId())) {
				dto.setNetworkId(FacesUtils.getMessageResource("network"));
			}
			// The remaining text fields fall back to the full-width space read from the "space"
			// resource.
			if (dto.getNetworkName() == null || "".equals(dto.getNetworkName())) {
				dto.setNetworkName(zenkakuSpace);
			}
			if (dto.getScheduleDay() == null || "".equals(dto.getScheduleDay())) {
				dto.setScheduleDay(zenkakuSpace);
			}
			if (dto.getNetworkStatus() == null || "".equals(dto.getNetworkStatus())) {
				dto.setNetworkStatus(zenkakuSpace);
			}
			if (dto.getExecuteId() == null || "".equals(dto.getExecuteId())) {
				dto.setExecuteId(zenkakuSpace);
			}

			if (dto.getKlass() == null || "".equals(dto.getKlass())) {
				dto.setKlass(zenkakuSpace);
			}

			if (dto.getEstimatesTime() == null
					|| "".equals(dto.getEstimatesTime())) {
				dto.setEstimatesTime(zenkakuSpace);
			}

			if (dto.getResultsTime() == null
					|| "".equals(dto.getResultsTime())) {
				dto.setResultsTime(zenkakuSpace);
			}
			if (dto.getResultETime() == null || "".equals(dto.getResultETime())) {
				dto.setResultETime(zenkakuSpace);
			}
			if (dto.getTotalJobCount() == null
					|| "".equals(dto.getTotalJobCount())) {
				dto.setTotalJobCount(zenkakuSpace);
			}
			if (dto.getExecuteTime() == null || "".equals(dto.getExecuteTime())) {
				dto.setExecuteTime(zenkakuSpace);
			}
			if (dto.getMonitorId() == null || "".equals(dto.getMonitorId())) {
				dto.setMonitorId(zenkakuSpace);
			}
			if (dto.getSystemQualifier() == null
					|| "".equals(dto.getSystemQualifier())) {
				dto.setSystemQualifier(zenkakuSpace);
			}
			if (dto.getAgentName() == null || "".equals(dto.getAgentName())) {
				dto.setAgentName(zenkakuSpace);
			}
			if (dto.getEffectiveDate() == null
					|| "".equals(dto.getEffectiveDate())) {
				dto.setEffectiveDate(zenkakuSpace);
			}
			if (dto.getEstimatesDate() == null
					|| "".equals(dto.getEstimatesDate())) {
				dto.setEstimatesDate(zenkakuSpace);
			}
			if (dto.getResultsDate() == null
					|| "".equals(dto.getResultsDate())) {
				dto.setResultsDate(zenkakuSpace);
			}
			if (dto.getStartTime() == null || "".equals(dto.getStartTime())) {
				dto.setStartTime(zenkakuSpace);
			}
			if (dto.getHoldCode() == null || "".equals(dto.getHoldCode())) {
				dto.setHoldCode(zenkakuSpace);
			}
			if (dto.getPriority() == null || "".equals(dto.getPriority())) {
				dto.setPriority(zenkakuSpace);
			}
			if (dto.getEstimateEDate() == null
					|| "".equals(dto.getEstimateEDate())) {
				dto.setEstimateEDate(zenkakuSpace);
			}
			if (dto.getEstimateETime() == null
					|| "".equals(dto.getEstimateETime())) {
				dto.setEstimateETime(zenkakuSpace);
			}
			if (dto.getPrepareTime() == null
					|| "".equals(dto.getPrepareTime())) {
				dto.setPrepareTime(zenkakuSpace);
			}
			if (dto.getProcessCycle() == null
					|| "".equals(dto.getProcessCycle())) {
				dto.setProcessCycle(zenkakuSpace);
			}
			if (dto.getUserField() == null || "".equals(dto.getUserField())) {
				dto.setUserField(zenkakuSpace);
			}
			if (dto.getDuplicateKey() == null
					|| "".equals(dto.getDuplicateKey())) {
				dto.setDuplicateKey(zenkakuSpace);
			}
			if (dto.getHolidayId() == null || "".equals(dto.getHolidayId())) {
				dto.setHolidayId(zenkakuSpace);
			}
			if (dto.getProcessPattern() == null
					|| "".equals(dto.getProcessPattern())) {
				dto.setProcessPattern(zenkakuSpace);
			}
			if (dto.getShiftCode() == null || "".equals(dto.getShiftCode())) {
				dto.setShiftCode(zenkakuSpace);
			}
			if (dto.getStandardDate() == null
					|| "".equals(dto.getStandardDate())) {
				dto.setStandardDate(zenkakuSpace);
			}
			if (dto.getScheduleWeek() == null
					|| "".equals(dto.getScheduleWeek())) {
				dto.setScheduleWeek(zenkakuSpace);
			}
			if (dto.getJobLibrary() == null
					|| "".equals(dto.getJobLibrary())) {
				dto.setJobLibrary(zenkakuSpace);
			}
		}
	}

	/**
	 * 共通パラメータ情報格納
	 * 
	 * @param commitKbn
	 *            操作区分
	 */
	protected void setConditionForClient(String commitKbn) {
		// 日付処理
		if (from != null) {
			// A null date stays null here; other values take the eight-digit form before the
			// conditions are republished.
			from = dateConverter(from).replace("/", "");
		}
		if (to != null) {
			to = dateConverter(to).replace("/", "");
		}

		// Republishes the current conditions as request attributes for the page being returned;
		// networkGroupId and networkGroupIdCond both carry getNetgrpid.
		FacesUtils.setRequest("groupFlag", flag);
		FacesUtils.setRequest("networkGroupId", networkResultCondDto.getNetgrpid());
		FacesUtils.setRequest("groupAgentName", networkResultCondDto
				.getAgentName());
		FacesUtils.setRequest("networkIdCond", networkResultCondDto.getNetworkId());
		FacesUtils.setRequest("holdCodeCond", networkResultCondDto.getHoldCode());
		FacesUtils.setRequest("networkCommentCond", networkResultCondDto
				.getNetworkName());
		FacesUtils.setRequest("systemQualifierCond", networkResultCondDto
				.getSystemQualifier());

		FacesUtils.setRequest("klassCond", networkResultCondDto.getKlass());
		FacesUtils.setRequest("priorityCond", networkResultCondDto
				.getPriority());

		if (networkResultCondDto.getStartTime() != null
				&& !"".equals(networkResultCondDto.getStartTime())) {
			// The stored HHmm start time is split back into hour and minute, so "0930" gives "09"
			// and "30"; an empty value gives "00" and "00", which setSearchCondition reads as no
			// time. A stored value must have at least four characters.
			networkResultCondDto.setStartTime1(networkResultCondDto
					.getStartTime().substring(0, 2));
			networkResultCondDto.setStartTime2(networkResultCondDto
					.getStartTime().substring(2, 4));
		} else {
			networkResultCondDto.setStartTime1("00");
			networkResultCondDto.setStartTime2("00");
		}

		if (networkResultCondDto.getEndTime() != null
				&& !"".equals(networkResultCondDto.getEndTime())) {
			networkResultCondDto.setStartTime3(networkResultCondDto.getEndTime()
					.substring(0, 2));
			networkResultCondDto.setStartTime4(networkResultCondDto.getEndTime()
					.substring(2, 4));
		} else {
			networkResultCondDto.setStartTime3("00");
			networkResultCondDto.setStartTime4("00");
		}
		FacesUtils.setRequest("networkGroupIdCond", networkResultCondDto
				.getNetgrpid());

		// パラメータ項目を追加
		// ・ページ表示件数
		FacesUtils.setRequest("pageCount", String.valueOf(pageCount));
		// ・表示列関連

		FacesUtils.setRequest("displayCols",
				displayCols);

		// strTitles is rebuilt from arrayTitle before it is published, so the page receives the
		// column order used by this search.
		setTitlesFromArrToStr();

		FacesUtils.setRequest("strTitles", strTitles);
		// detailSearchNet is only published while the detail search flag is set, and
		// strDetailSearchFlg becomes "1" so searchPageCon jumps to that network's page on the next
		// list search.
		if (detailSearchFlg) {
			FacesUtils.setRequest("detailSearchFlg",
					"1");
			FacesUtils.setRequest("detailSearchNet", detailSearchNet);
		}
		setTitlesFromArrToStr();

		if (detailSearchFlg) {
			strDetailSearchFlg = "1";
			FacesUtils.setRequest("detailSearchNet", detailSearchNet);
		}

	}

	/**
	 * 詳細画面共通パラメータ情報格納
	 * 
	 * @param key
	 *            ネットワークキー
	 * @param startTime1
	 *            開始時（from）
	 * @param startTime2
	 *            開始分（from）
	 * @param startTime3
	 *            開始時（to）
	 * @param startTime4
	 *            開始分（to）
	 */
	protected void setDetailConditionForClient(NetworkResultDto key,
			String startTime1, String startTime2, String startTime3,
			String startTime4) {
		// Publishes the detail key together with the list conditions it was built from. The start
		// times go out as the raw hour and minute fields, not as the joined HHmm value.
		FacesUtils.setRequest("networkId", key.getNetworkId());
		FacesUtils.setRequest("agentName", key.getAgentName());
		FacesUtils.setRequest("scheduleDay", key.getScheduleDay());
		FacesUtils.setRequest("dateFrom", key.getDateFrom());
		FacesUtils.setRequest("dateTo", key.getDateTo());
		FacesUtils.setRequest("groupFlag", flag);
		FacesUtils.setRequest("networkGroupId", key.getNetgrpid());
		FacesUtils.setRequest("groupAgentName", key.getAgentNameCond());
		FacesUtils.setRequest("networkIdCond", key.getNetworkIdCond());
		FacesUtils.setRequest("holdCodeCond", key.getHoldCode());
		FacesUtils.setRequest("networkCommentCond", key.getNetworkName());
		FacesUtils.setRequest("systemQualifierCond", key.getSystemQualifier());

		FacesUtils.setRequest("klassCond", key.getKlass());
		FacesUtils.setRequest("priorityCond", key.getPriority());
		FacesUtils.setRequest("startTime1Cond", startTime1);
		FacesUtils.setRequest("startTime2Cond", startTime2);
		FacesUtils.setRequest("startTime3Cond", startTime3);
		FacesUtils.setRequest("startTime4Cond", startTime4);
		FacesUtils.setRequest("networkGroupIdCond", key.getNetgrpid());
		// 監視条件一覧
		FacesUtils.setRequest("watchIndex", watchIndex);
		// 画面区分
		FacesUtils.setRequest("screenKbn", key.getScreenKbn());
	}

	/**
	 * 実績を削除する
	 * 
	 * @return 一覧画面URL
	 */
	public String archiveDeleteNetInfo() {
		// Deletes result data for the conditions held in networkResultArchiveDto, then reloads the
		// list whatever the outcome; on success the completion message goes out as the
		// RESULT_MESSAGE request attribute.
		LogWriter.methodStart();
		hasOneError = false;
		try {
			// 実績を削除する
			netRltWatchService
					.archiveDeleteNetInfo(userInfo, networkResultArchiveDto);
			// 処理終了メッセージ設定
			FacesUtils.setRequest("RESULT_MESSAGE", FacesUtils.getMessageResource("ERR_CD_00000075"));
			LogWriter.methodEnd();
			return referNetInfoList();
		} catch (Exception ex) {
			LogWriter.exception(ex);
			errorHandle(ex);
			// After a failure the error message is queued and the list is still reloaded, so the
			// action returns whatever outcome the reload picks.
			return referNetInfoList();
		}
	}

	/**
	 * リソースグループテーブル情報の取得
	 * 
	 * @return アーカイブ発効画面URL
	 */
	public String referAgentList() {
		// リソースグループテーブル情報格納
		List<AgentDto> list = new ArrayList<AgentDto>();
		// リソースグループテーブルDto
		AgentDto agentDto = new AgentDto();
		// リソースグループテーブルCond
		Condition condition = new Condition(
				1,
				0,
				new AgentDto(),
				new AgentDto());

		// ソート設定
		ArrayList<SortField> sortKeyList = condition.getSortKeyList();
		// The new Condition's sort keys are cleared so the agent list is ordered by agentName
		// alone.
		sortKeyList.clear();

		// リソースグループ名
		SortField agentSort = new SortField("agentName",
				0);
		sortKeyList.add(agentSort);

		SearchResult agentList = null;
		try {
			// リソースグループテーブルの取得
			agentList = watchConditionDefineService.referAgent(userInfo,
				agentDto, condition);
		} catch (ServiceException e) {
			// リソースグループテーブル情報の取得に失敗しました。
			FacesUtils.addErrorMessage(e.getMessage());
			// On failure the outcome is the same page, and agentNameList keeps its earlier items,
			// because it is only cleared further down.
			return "deleteResultWatchRequest";
		}

		// A null result leaves list empty, so the select list then holds only the "all" entry.
		if (agentList != null) {
			list = agentList.getPageList();
		}

		// リソースグループ選択リスト
		networkResultArchiveDto.setExecuteId(SELECTITEM_ALL);
		// Both archive selections start at "0", the value of the leading "all" entry.
		networkResultArchiveDto.setAgentName(SELECTITEM_ALL);
		agentNameList.clear();

		SelectItem item = new SelectItem();
		item.setLabel(FacesUtils.getMessageResource("all"));
		item.setValue(SELECTITEM_ALL);
		agentNameList.add(item);
		for (AgentDto agent : list) {
			// Agent names are trimmed; SelectItem(Object) uses the value's text as the label, so
			// label and value match. A null agent name would throw here.
			item = new SelectItem(agent.getAgentName().trim());
			agentNameList.add(item);
		}

		// アーカイブ発効画面URL
		return "deleteResultWatchRequest";

	}

	/**
	 * ネットワーク実績一覧　取得処理
	 * 
	 * @return 次画面URL
	 */
	public String referNetInfoList() {
		// Main search action. It normalises the conditions, works out titles, page size and view,
		// searches for views 0 and 2, post-processes rows for the chosen view and republishes the
		// conditions. View 1 runs no search here, so searchResult keeps its earlier value or the
		// one searchPageCon just loaded.
		LogWriter.methodStart();
		hasOneError = false;

		// 操作区分判断用
		int urlKbn = 0;
		// 表示画面URL
		String returnValue = "";
		// 操作画面区分
		String commitKbn = "";
		// Cleared first so that a failed list search leaves no rows from an earlier search in the
		// JSON.
		json_networkListDT="";
		try {
			//毎回、一覧画面を描画前に、当該利用者の可視/不可視の列情報を取得
			//（列カスタマイズ機能により、不定がある）
			this.tableid = "wnt002";
			// The column list goes to AbstractManager.setUserColumn; tableid is forced back to the
			// list table's ID first.
			super.setUserColumn(this.userColumnInfoService
					.referVisibleColumnList(this.userInfo, this.tableid));

			// 操作区分の設定
			commitKbn = getCommitKbn();

			// 日付検索条件チェック
			setDateCondition(commitKbn);
			// グループ検索条件チェック
			setGroupCondition(commitKbn);
			// 詳細検索条件チェック
			setSearchCondition(commitKbn);
			// 監視条件チェック
			setcondCondition(commitKbn);
			// 表示列、タイトル情報取得
			if (!"list".equals(commitKbn)
					&& !"pageBar".equals(commitKbn)) {
				// Titles posted back in strTitles are restored into arrayTitle, except when paging
				// or re-listing, which keep arrayTitle as it is.
				setTitlesFromStrToArr();
			}
			// ユーザ情報について処理
			setUserInfoCondition(commitKbn);
			// 表示画面区分を取得
			urlKbn = getUrlKbn();
			// Sort column handling and the page-1 reset apply to the list view only.
			if (urlKbn == 0) {
				// ソートキー選択を設定
				setSortCondition();
			}
			// 詳細検索対象ネットワークの表示ページを設定
			searchPageCon(urlKbn);
			// Service errors from the search itself are handled in the inner catch so the
			// conditions are still republished; other failures go to the outer catch, which does
			// not republish them.
			try {
				if (urlKbn == 2) {
					//ページ表示件数とJQ適用対応
					if(condList.getPageCount() == 0 || "".equals(strTitles))
					{
						// ユーザ情報について処理
						setUserInfoCond();
					}

					// View 2 passes the same condList as the list, with whatever sort keys and
					// page it already holds.
					searchResult = netRltWatchService.referNetInfo(userInfo,
			                networkResultCondDto, condList, urlKbn);
				} else if (urlKbn == 0) {
					//ページ表示件数とJQ適用対応
					if(condList.getPageCount() == 0 || "".equals(strTitles))
					{
						// ユーザ情報について処理
						setUserInfoCond();
					}
					//JQを使用して以来、すべて列の画面のみをサーバーから読み取る
					//列id及び名称、JSON形式でJQへ伝達
					String networkId = FacesUtils.getMessageResource("network");
					String networkName = FacesUtils.getMessageResource("networkAlias");
			        // The header JSON holds 41 titles: the localized network and network alias
			        // labels, then the 39 arrayTitle entries in their current order, matching the
			        // cells copyResultToArray builds.
			        String[] arrayTitles_tmp = new String[arrayTitle.length+2];
			        arrayTitles_tmp[0] = networkId;
			        arrayTitles_tmp[1] = networkName;
			        for(int i = 2;i < arrayTitles_tmp.length;i ++)
			        {
			        	arrayTitles_tmp[i] = arrayTitle[i - 2];
			        }
			        setJson_headerListDT(JSON.encode(arrayTitles_tmp));
					//ソート情報を設定する。
					ArrayList<SortField> sortKeyList = condList
							.getSortKeyList();
					// The list view always sorts by a single key: earlier keys are removed and
					// sortKey with sortKeyType is added.
					sortKeyList.clear();

					// ソートキー
					SortField agentSort = new SortField(sortKey, sortKeyType);
					sortKeyList.add(agentSort);
					condList.setSortKeyList(sortKeyList);

					searchResult = netRltWatchService.referNetInfo(userInfo,
			                networkResultCondDto, condList, urlKbn);
				}
			} catch (ServiceException se) {
				errorHandle(se);

				// An error code of 0 replaces the result with an empty SearchResult; any other
				// code keeps the previous result. Either way the page gets the conditions and the
				// outcome for the chosen view.
				if (se.getErrorCode() == 0) {
					searchResult = new SearchResult();
				}
				// 共通パラメータ情報格納
				setConditionForClient(commitKbn);

				// 返回画面コード
				returnValue = setReturnUrl(urlKbn);
				return returnValue;
			}

			// 処理結果の展開。
			if (urlKbn == 0) {
				if (searchResult != null) {
					// The page number and page count the service returns are copied back into
					// condList, so paging continues from what was returned.
					condList.setPage(searchResult.getNowPage());
					condList.setPageCount(searchResult.getPageCount());

					if (searchResult.getPageList() != null) {
						// drawUnderLine has to run before the JSON is encoded, since the encoded
						// rows carry the placeholders and derived bits it writes.
						drawUnderLine(searchResult);
						//JQを引き続き適用し、サーバー取得順に按ずる行を描画することができる
						//サーバーからのデータをエンコードJSONしてJQへ伝達
						setJson_networkListDT(JSON.encode(copyResultToArray()));
					}
				}
			} else if (urlKbn == 2) {
				// Time-chart pass over each row. A row with none of the four times set is only
				// marked with the "batu" resource and skipped.
				for (int i = 0; i < searchResult.getPageList().size(); i++) {
					networkResultDto = (NetworkResultDto) searchResult
							.getPageList().get(i);
					if (!isTime(networkResultDto.getEstimatesTime())
							&& !isTime(networkResultDto.getEstimateETime())
							&& !isTime(networkResultDto.getResultsTime())
							&& !isTime(networkResultDto.getResultETime())) {
						networkResultDto.setNetworkKbn(FacesUtils.getMessageResource("batu"));
						continue;
					}

					// Times are parsed from their first six characters as HHmmss; null, empty or
					// single-space values are first replaced by BASE_TIME.
					DateFormat df = new SimpleDateFormat("HHmmss");
					try {
						String strEST = networkResultDto.getEstimatesTime();
						String strEET = networkResultDto.getEstimateETime();
						String strRST = networkResultDto.getResultsTime();
						String strRET = networkResultDto.getResultETime();

						if (strEST == null || "".equals(strEST)
								|| " ".equals(strEST)) {
							strEST = BASE_TIME;
						}
						if (strEET == null || "".equals(strEET)
								|| " ".equals(strEET)) {
							strEET = BASE_TIME;
						}
						if (strRST == null || "".equals(strRST)
								|| " ".equals(strRST)) {
							strRST = BASE_TIME;
						}
						if (strRET == null || "".equals(strRET)
								|| " ".equals(strRET)) {
							strRET = BASE_TIME;
						}

						// Each time must have at least six characters that parse as HHmmss;
						// otherwise the catch below skips the row and leaves it unchanged.
						Date est = df.parse(strEST.substring(0, 6));
						Date eet = df.parse(strEET.substring(0, 6));
						Date rst = df.parse(strRST.substring(0, 6));
						Date ret = df.parse(strRET.substring(0, 6));

						long diffe = eet.getTime() - est.getTime();
						long diffr = ret.getTime() - rst.getTime();
						// A zero-length span is widened by one minute: start and end both at
						// 100000 give an end whose first six characters are 100100.
						if (diffe == 0) {
							eet.setTime(eet.getTime() + 1 * 60 * 1000L);
							networkResultDto.setEstimateETime(formatDate(eet));
						}
						if (diffr == 0) {
							ret.setTime(ret.getTime() + 1 * 60 * 1000L);
							networkResultDto.setResultETime(formatDate(ret));
						}

						// 予定始期Date > 00000000 Date
						if (BASE_TIME.compareTo(strEST) < 0 ) {
							// A started estimate with no end is ended at the current time, or
							// marked with "batu" when its start sorts after the current time. The
							// comparison is between eight-character strings, not parsed dates.
							if(BASE_TIME.equals(strEET)){
								String eTime = formatDate(new Date());
								if (strEST.compareTo(eTime) > 0) {
									networkResultDto.setNetworkKbn(FacesUtils.getMessageResource("batu"));
								} else {
									networkResultDto.setEstimateETime(eTime);
								}
							}
						}
						// 実績始期Date > 00000000 Date
						if (BASE_TIME.compareTo(strRST) < 0) {
							// The same rule applies to result times, reading the start from the
							// DTO and comparing it with the current time as a string.
							if(BASE_TIME.equals(strRET)){
								String eTime = formatDate(new Date());
								if (networkResultDto.getResultsTime().compareTo(
										eTime) > 0) {
									networkResultDto.setNetworkKbn(FacesUtils.getMessageResource("batu"));
								} else {
									networkResultDto.setResultETime(eTime);
								}
							}
						}
					} catch (Exception e) {
						// 時刻変換できない行は処理せず次の行へ
						continue;
					}
				}
			}
			// 共通パラメータ情報格納
			setConditionForClient(commitKbn);
			// 返回画面コード
			returnValue = setReturnUrl(urlKbn);

			LogWriter.methodEnd();
			return returnValue;

		} catch (Exception ex) {
			// Any other failure reports one message and returns the view outcome without
			// republishing the conditions; urlKbn is still 0 when the failure came before
			// getUrlKbn.
			LogWriter.exception(ex);
			errorHandle(ex);

			// 返回画面コード
			returnValue = setReturnUrl(urlKbn);
			return returnValue;
		}
	}

	/**
	 * ページ設定処理
	 * 
	 * @param urlKbn
	 *            一覧/チャート/拡張ビュー区分
	 * @throws ServiceException
	 *             サービス例外
	 */
	private void searchPageCon(int urlKbn) throws ServiceException {
		// Moves condList to the page holding detailSearchNet. It only acts for views 0 and 2 when
		// strDetailSearchFlg is "1"; view 1 leaves searchFlg empty.
		String searchFlg = "";
		if (urlKbn == 0) {
			searchFlg = strDetailSearchFlg;
		} else if (urlKbn == 2) {
			searchFlg = strDetailSearchFlg;
		}

		if (searchFlg != null && detailSearchNet != null) {
			if ("1".equals(searchFlg)) {
				// This search uses a fresh Condition and view 0, and its result replaces
				// searchResult; the later search for views 0 and 2 replaces it again.
				searchResult = netRltWatchService.referNetInfo(userInfo,
						networkResultCondDto, new Condition(
								1,
								0,
								new NetworkResultDto(), new NetworkResultDto()),
						0);

				if (searchResult != null) {
					int i = 0;

					// i ends at the index of the first row whose trimmed network ID equals
					// detailSearchNet, or at the row count when none does.
					for (i = 0; i < searchResult.getPageList().size(); i++) {
						NetworkResultDto dto = (NetworkResultDto) searchResult
								.getPageList().get(i);
						if (detailSearchNet.equals(dto.getNetworkId().trim())) {
							break;
						}
					}

					int pageCount = condList.getPageCount();
					if (pageCount == 0) {
						pageCount = 1;
					}

					// Pages count from 1: index 25 with 10 rows per page gives page 3. A size of 0
					// counts as 1 so the division cannot fail. This local pageCount hides the
					// field of the same name.
					condList.setPage((i / pageCount) + 1);

				}

			}
		}
	}

	/**
	 * 表示列に対応するタイトルを変換する。
	 */
	private void setTitlesFromStrToArr() {
		// Copies the comma-separated titles into arrayTitle slot by slot. String.split drops
		// trailing empty parts, so "a,b,," fills only slots 0 and 1 and later slots keep their old
		// titles; more than 39 parts would run past the array.
		String[] titles = strTitles.split(",");
		if (titles.length > 0) {
			for (int i = 0; i < titles.length; i++) {
				arrayTitle[i] = titles[i];
			}
		} else {
			return;
		}
	}

	/**
	 * 表示列に対応するタイトルを配列から文字列へ変換する。
	 */
	private void setTitlesFromArrToStr() {
		// Joins all 39 titles with 38 commas, in the form setTitlesFromStrToArr reads back; empty
		// titles leave adjacent commas.
		StringBuffer sbTitles = new StringBuffer();
		for (int i = 0; i < arrayTitle.length - 1; i++) {
			sbTitles.append(arrayTitle[i]).append(
					",");
		}
		sbTitles.append(arrayTitle[arrayTitle.length - 1]);
		strTitles = sbTitles.toString();
	}

	/**
	 * サーバー取得データをlist<ArrayList<String>>に変換して、
	 * 引き続きJQを使用する行を描画できるように、
	 * @return ネットワーク実績一覧データ（行単位）
	 */
	private List<List<String>> copyResultToArray() {
		//サーバーから取得した内容をJQに渡して一覧サーバーデータコレクション
		List<List<String>> recordList = new ArrayList<List<String>>();
		// Builds one 41-cell row per DTO on the current page: the network ID link, the
		// HTML-escaped network name, then 39 cells in arrayTitle order. The trailing code comments
		// name the default column order, but getDetail picks each value by the title in that slot,
		// so the cells follow the header JSON.
		for (int i = 0; i < searchResult.getPageList().size(); i++) {
			//一覧に取得された行データ
			NetworkResultDto fromDto = (NetworkResultDto) searchResult
					.getPageList().get(i);
			//データの表示が必要
			List<String> record = new ArrayList<String>();
			// The link cell is full HTML from generateNetworkIdHtml, so it reaches the client as
			// markup, not as text.
			record.add(generateNetworkIdHtml(fromDto));// ネットワークID
			record.add(escapeHtml(fromDto.getNetworkName()));// ネットワーク名称
			record.add(getDetail(0,fromDto));// 運用日
			record.add(getDetail(1,fromDto));// 状態
			record.add(getDetail(2,fromDto));// 属性
			record.add(getDetail(3,fromDto));// ネットワーク実行ID
			record.add(getDetail(4,fromDto));// クラス
			record.add(getDetail(5,fromDto));// 予定始期
			record.add(getDetail(6,fromDto));// 実績始期
			record.add(getDetail(7,fromDto));// 実績終期
			record.add(getDetail(8,fromDto));// 全ジョブ数
			record.add(getDetail(9,fromDto));// 前ネットワーク
			record.add(getDetail(10,fromDto));// 計画実行時間
			record.add(getDetail(11,fromDto));// 監視ＩＤ
			record.add(getDetail(12,fromDto));// システム識別名
			record.add(getDetail(13,fromDto));// リソースグループ名
			record.add(getDetail(14,fromDto));// 有効運用日
			record.add(getDetail(15,fromDto));// ネット種別
			record.add(getDetail(16,fromDto));// 予定始期日
			record.add(getDetail(17,fromDto));// 実績始期日
			record.add(getDetail(18,fromDto));// 実行開始時刻
			record.add(getDetail(19,fromDto));// 取消しｺｰﾄﾞ
			record.add(getDetail(20,fromDto));// 優先度
			record.add(getDetail(21,fromDto));// 予定NP番号
			record.add(getDetail(22,fromDto));// 予定終期日
			record.add(getDetail(23,fromDto));// 予定終期
			record.add(getDetail(24,fromDto));// 準備時間
			record.add(getDetail(25,fromDto));// 処理周期
			record.add(getDetail(26,fromDto));// 伝票属性項目
			record.add(getDetail(27,fromDto));// 重複検出項目
			record.add(getDetail(28,fromDto));// 休日ＩＤ
			record.add(getDetail(29,fromDto));// 基準日ＩＤ
			record.add(getDetail(30,fromDto));// 処理パターン
			record.add(getDetail(31,fromDto));// 休み下げｺｰﾄﾞ
			record.add(getDetail(32,fromDto));// 基準日付
			record.add(getDetail(33,fromDto));//対象曜日
			record.add(getDetail(34,fromDto));//取消し/解除可否
			record.add(getDetail(35,fromDto));	  //ジョブライブラリＩＤ
			record.add(getDetail(36,fromDto));		  //最大実行時間
			record.add(getDetail(37,fromDto));   //最大時間までの応答
			record.add(getDetail(38,fromDto));		  //ジョブ実行ユーザー
			recordList.add(record);
		}
		return recordList;
	}
	/**
	 * 各コンバータ経由で実績データ表示形式を変換
	 *
	 * @param cnt タイトル配列の表示順序インデックス（0<=cnt<39）
	 *
	 * @param fromDto 一覧データソースデータ
	 * @return 変換後実績表示データ
	 */
	private String getDetail(int cnt,NetworkResultDto fromDto)
	{
		// Formats one cell: the title in arrayTitle[cnt] is compared with each localized column
		// title in turn, the first match picks the field and converter, and no match gives an
		// empty string. The converters are called with null context and component.
		String detailData = "";

		// Ten converter instances are created on every call, that is once per cell.
		DateConverter dateConverter = new DateConverter();
		StatusConverter statusConverter = new StatusConverter();
		AttributeConverter attributeConverter = new AttributeConverter();
		TimeConverter timeConverter = new TimeConverter();
		BloodIdConverter bloodIdConverter = new BloodIdConverter();
		TimeHMConverter timeHMConverter = new TimeHMConverter();
		ProcessCycleConverter processCycleConverter = new ProcessCycleConverter();
		ResponseToMaxTimeConverter responseToMaxTimeConverter = new ResponseToMaxTimeConverter();
		ProcessingPatternConverter2 processingPatternConverter2 = new ProcessingPatternConverter2();
		WaitAttributeConverter waitAttributeConverter = new WaitAttributeConverter();

		if(FacesUtils.getMessageResource("scheduleDate").equals(arrayTitle[cnt]))
		{
			detailData = dateConverter.getAsString(null, null, fromDto.getScheduleDay());
		}
		else if(FacesUtils.getMessageResource("status").equals(arrayTitle[cnt]))
		{
			detailData = statusConverter.getAsString(null, null, fromDto.getNetworkStatus());
		}
		else if(FacesUtils.getMessageResource("attribute").equals(arrayTitle[cnt]))
		{
			detailData = attributeConverter.getAsString(null, null, fromDto.getAttribute());
		}
		else if(FacesUtils.getMessageResource("executeId").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getExecuteId();
		}
		else if(FacesUtils.getMessageResource("class").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getKlass();
		}
		else if(FacesUtils.getMessageResource("estimateSTime").equals(arrayTitle[cnt]))
		{
			detailData = timeConverter.getAsString(null, null, fromDto.getEstimatesTime());
		}
		else if(FacesUtils.getMessageResource("resultSTime").equals(arrayTitle[cnt]))
		{
			detailData = timeConverter.getAsString(null, null, fromDto.getResultsTime());
		}
		else if(FacesUtils.getMessageResource("resultETime").equals(arrayTitle[cnt]))
		{
			detailData = timeConverter.getAsString(null, null, fromDto.getResultETime());
		}
		else if(FacesUtils.getMessageResource("totalJobCount").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getTotalJobCount();
		}
		else if(FacesUtils.getMessageResource("preNetworkCount").equals(arrayTitle[cnt]))
		{
			detailData =String.valueOf(fromDto.getPreNetwkCount());
		}
		else if(FacesUtils.getMessageResource("executeTime").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getExecuteTime();
		}
		else if(FacesUtils.getMessageResource("monitorId").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getMonitorId();
		}
		else if(FacesUtils.getMessageResource("systemQualifier").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getSystemQualifier();
		}
		else if(FacesUtils.getMessageResource("agentName").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getAgentName();
		}
		else if(FacesUtils.getMessageResource("effectDate").equals(arrayTitle[cnt]))
		{
			detailData = dateConverter.getAsString(null, null, fromDto.getEffectiveDate());
		}
		else if(FacesUtils.getMessageResource("networkType").equals(arrayTitle[cnt]))
		{
			detailData = bloodIdConverter.getAsString(null, null, fromDto.getBloodId());
		}
		else if(FacesUtils.getMessageResource("estimateSDate").equals(arrayTitle[cnt]))
		{
			detailData = dateConverter.getAsString(null, null, fromDto.getEstimatesDate());
		}
		else if(FacesUtils.getMessageResource("resultSDate").equals(arrayTitle[cnt]))
		{
			detailData = dateConverter.getAsString(null, null, fromDto.getResultsDate());
		}
		else if(FacesUtils.getMessageResource("startTime").equals(arrayTitle[cnt]))
		{
			// A start time of "0000" is cleared on the row itself before conversion, so the DTO
			// keeps the empty value afterwards.
			if ("0000".equals(fromDto.getSTime())) {
				fromDto.setSTime("");
			}
			detailData = timeHMConverter.getAsString(null, null, fromDto.getSTime());
		}
		else if(FacesUtils.getMessageResource("holdCode").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getHoldCode();
		}
		else if(FacesUtils.getMessageResource("priority").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getPriority();
		}
		else if(FacesUtils.getMessageResource("estimateNP").equals(arrayTitle[cnt]))
		{
			detailData = String.valueOf(fromDto.getEstimateNP());
		}
		else if(FacesUtils.getMessageResource("estimateDDate").equals(arrayTitle[cnt]))
		{
			detailData = dateConverter.getAsString(null, null, fromDto.getEstimateEDate());
		}
		else if(FacesUtils.getMessageResource("estimateDTime").equals(arrayTitle[cnt]))
		{
			detailData = timeConverter.getAsString(null, null, fromDto.getEstimateETime());
		}
		else if(FacesUtils.getMessageResource("prepareTime").equals(arrayTitle[cnt]))
		{
			detailData = timeHMConverter.getAsString(null, null, fromDto.getPrepareTime());
		}
		else if(FacesUtils.getMessageResource("processingCycle").equals(arrayTitle[cnt]))
		{
			detailData = processCycleConverter.getAsString(null, null, fromDto.getProcessCycle());
		}
		else if(FacesUtils.getMessageResource("userField").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getUserField();
		}
		else if(FacesUtils.getMessageResource("repetitionKey").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getDuplicateKey();
		}
		else if(FacesUtils.getMessageResource("holidayID").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getHolidayId();
		}
		else if(FacesUtils.getMessageResource("baseDayID").equals(arrayTitle[cnt]))
		{
			// The base day column always shows the full-width space; no DTO field is read for it.
			detailData = zenkakuSpace;
		}
		else if(FacesUtils.getMessageResource("processingPattern").equals(arrayTitle[cnt]))
		{
			// The processing pattern goes through getAsObject rather than getAsString, and its
			// result is used directly as the cell text.
			detailData = processingPatternConverter2.getAsObject(null, null, fromDto.getProcessPattern());
		}
		else if(FacesUtils.getMessageResource("shiftCode").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getShiftCode();
		}
		else if(FacesUtils.getMessageResource("standardProcessDay").equals(arrayTitle[cnt]))
		{
			detailData = dateConverter.getAsString(null, null, fromDto.getStandardDate());
		}
		else if(FacesUtils.getMessageResource("scheduleWeek").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getScheduleWeek();
		}
		else if(FacesUtils.getMessageResource("uncancelAttribute").equals(arrayTitle[cnt]))
		{
			detailData = waitAttributeConverter.getAsString(null, null, fromDto.getNowaitAttr());
		}
		else if(FacesUtils.getMessageResource("jobLibraryId").equals(arrayTitle[cnt]))
		{
			detailData = fromDto.getJobLibrary();
		}
		else if(FacesUtils.getMessageResource("maxExecTime").equals(arrayTitle[cnt]))
		{
			detailData = String.valueOf(fromDto.getMaxExecTime());
		}
		else if(FacesUtils.getMessageResource("responseToMaxTime").equals(arrayTitle[cnt]))
		{
			detailData = responseToMaxTimeConverter.getAsString(null, null, fromDto.getResponseToMaxTime());
		}
		else if(FacesUtils.getMessageResource("jobExecUserId").equals(arrayTitle[cnt]))
		{
			detailData = String.valueOf(fromDto.getJobExecUserId());
		}
		// Values read straight from the DTO may still be null here; drawUnderLine has already
		// replaced most empty text fields with the full-width space.
		return detailData;
	}



	/**
	 * 時間形式変換
	 * 
	 * @param date
	 * @return 時刻文字列（"yyyyMMddHHmmssms"の9～16文字目）
	 */
	protected String formatDate(Date date) {
		// Formats with yyyyMMddHHmmssms, whose output has at least 16 characters, cuts it to 16
		// and keeps characters 8 to 15: HHmmss followed by unpadded minute and second digits.
		// 10:05:03 gives "10050353", while 10:12:34 gives "10123412" because only the first two
		// characters of "1234" remain.
		String result = "";
		// "yyyyMMddHHmmssms"から取得
		SimpleDateFormat sdate = new SimpleDateFormat("yyyyMMddHHmmssms");
		result = sdate.format(date);
		if (result.length() > 16) {
			result = result.substring(0, 16);
		}
		result = result.substring(8, 16);
		return result;
	}

	/**
	 * ネットワーク実績詳細　取得処理
	 * 
	 * @return 次画面URL
	 */
	public String referNetInfo() {
		// Detail action. Fills condDetail's key DTO in place from the clicked row and the list
		// conditions, checks it, loads the watch condition and the detail, derives the detail's
		// attribute bits and republishes the key for the page.
		LogWriter.methodStart();
		hasOneError = false;
		// 開始時（from）
		String startTime1 = "";
		// 開始分（from）
		String startTime2 = "";
		// 開始時（to）
		String startTime3 = "";
		// 開始分（to）
		String startTime4 = "";

		// ネットワーク実績照会パラメータ格納
		NetworkResultDto key = (NetworkResultDto) condDetail.getKeyDto();
		try {
			// The clicked schedule day is normalised before it is trimmed; detailnetworkId,
			// detailagentName and detailscheduleDay must all be set, because trim and
			// dateConverter do not take null.
			detailscheduleDay = dateConverter(detailscheduleDay);

			// ネットワーク実績照会キー設定
			key.setNetworkId(detailnetworkId.trim());
			key.setAgentName(detailagentName.trim());
			key.setScheduleDay(detailscheduleDay.trim().replace("/", ""));
			// 日付検索条件
			from = dateConverter(from);
			// from and to must not be null here; unlike setDateCondition, no empty-string default
			// is applied.
			to = dateConverter(to);
			key.setDateFrom(from.replace("/", ""));
			key.setDateTo(to.replace("/", ""));
			// グループ検索条件
			key.setIsGrpId(false);
			// isGrpId starts false and only the unregistered-group flag turns it on; the agent
			// name condition is copied only for the two group ID flags.
			if ("allNetwork".equals(flag)) {
				key.setIsGrpId(false);
			}
			// 条件：未登録グループのみ
			if ("notRegisteredGroup".equals(flag)) {
				key.setIsGrpId(true);
			}
			if ("netGrpId".equals(flag) || "haveCondition".equals(flag)) {
				key.setAgentNameCond(networkResultCondDto.getAgentName());
			}
			key.setNetworkIdCond(networkResultCondDto.getNetworkIdCond());
			key.setHoldCode(networkResultCondDto.getHoldCode());
			key.setNetworkName(networkResultCondDto.getNetworkName());
			key.setSystemQualifier(networkResultCondDto.getSystemQualifier());
			// クラス
			String klass = networkResultCondDto.getKlass();
			// Class "0" is sent as empty, as in setSearchCondition, but a null class is copied as
			// null.
			if ("0".equals(klass)) {
				key.setKlass("");
			} else {
				key.setKlass(klass);
			}

			key.setPriority(networkResultCondDto.getPriority());
			// 開始時刻
			startTime1 = networkResultCondDto.getStartTime1();
			startTime2 = networkResultCondDto.getStartTime2();
			startTime3 = networkResultCondDto.getStartTime3();
			startTime4 = networkResultCondDto.getStartTime4();
			// Start and end times are rebuilt from the hour and minute fields as in
			// setSearchCondition; here those fields must not be null.
			if (("00".equals(startTime1) && "00".equals(startTime2))) {
				key.setStartTime("");
			} else {
				key.setStartTime(startTime1.concat(startTime2));
			}

			if (("00".equals(startTime3) && "00".equals(startTime4))) {
				key.setEndTime("");
			} else {
				key.setEndTime(startTime3.concat(startTime4));
			}
			key.setNetgrpid(networkResultCondDto.getNetgrpid());
			key.setGroupIdByLink(networkResultCondDto.getGroupIdByLink());
			// netDetailSecondCheck runs twice: on the key with true before the search, and on the
			// fetched detail with false after it.
			netRltWatchService.netDetailSecondCheck(userInfo, key, true);
			// 監視条件一覧
			WatchConditionDto inDto = new WatchConditionDto();
			// This action does not call setcondCondition, so the watch condition is loaded here
			// directly; watchIndex must hold integer text.
			inDto.setWatchIndex(Integer.parseInt(watchIndex));
			watchConditionDto = watchConditionDefineService
					.referWatchConditionDefine(userInfo, inDto);
			// ネットワーク実績照会キー設定
			key.setWatchConditionDto(watchConditionDto);
			key.setScreenKbn(screenKbn);

			// ネットワーク実績詳細　取得処理
			networkResultDetailDto = netRltWatchService.referNetDetailInfo(userInfo,
					condDetail);

			netRltWatchService.netDetailSecondCheck(userInfo,
					networkResultDetailDto, false);
			// attributeChange fills the detail's nowaitAttr the same way it does for list rows.
			attributeChange(networkResultDetailDto);

			// The key, not the loaded detail, supplies the request attributes, with the start
			// times as raw hour and minute fields.
			setDetailConditionForClient(key, startTime1, startTime2, startTime3,
					startTime4);
			LogWriter.methodEnd();
			return "networkWatchDetail";

		} catch (ServiceException e) {
			// Error code 10200001 ("no result data") resets the detail and the conditions but
			// keeps the network ID for display. Other service errors show their message and go
			// to the detail page without request attributes.
			if (10200001L == e
					.getErrorCode()) {
				FacesUtils.addErrorMessage(e.getMessage());
				// ネットワーク実績情報が存在しません。
				networkResultDetailDto = new NetworkResultDto();
				networkResultDetailDto.setNetworkId(key.getNetworkId());
				key = new NetworkResultDto();
				watchConditionDto = new WatchConditionDto();
				networkResultCondDto = new NetworkResultDto();
			} else {
				errorHandle(e);
			}
			return "networkWatchDetail";
		} catch (Exception ex) {
			// Other failures still republish whatever part of the key was filled before the error.
			LogWriter.exception(ex);
			errorHandle(ex);

			// 詳細画面共通パラメータ情報格納
			setDetailConditionForClient(key, startTime1, startTime2, startTime3,
					startTime4);

			return "networkWatchDetail";
		}
	}

	/**
	 * ネットワークグループ情報取得処理
	 * 
	 * @return 次画面URL
	 */
	public String getNetworkGroupInfo() {
		// Builds the group menu for the current watch condition: for each agent in it, loads that
		// agent's network groups through netGrpDManger, tags each group with the agent name,
		// collects them and filters the collection through grpSecondCheck.
		LogWriter.methodStart();
		hasOneError = false;

		try {
			// 操作画面区分
			String commitKbn = getCommitKbn();

			// setcondCondition fills watchConditionDto, which the next line reads; a watch
			// condition whose agent list is null would throw at the loop.
			setcondCondition(commitKbn);

			ArrayList<WatchAgentDto> agentList = watchConditionDto
					.getAgentList();
			// A new list on each call, so groups from an earlier call do not carry over.
			searchResultForGrp = new ArrayList<NetGRPDDto>();
			for (int i = 0; i < agentList.size(); i++) {
				// netGrpDManger holds the agent name as state, so setAgentName must come before
				// each referNetworkGroupList call; the last agent name stays set after the loop.
				netGrpDManger.setAgentName(agentList.get(i).getAgentName());
				SearchResult resultList = netGrpDManger
						.referNetworkGroupList();
				if (resultList != null) {
					for (int j = 0; j < resultList.getPageList().size(); j++) {
						NetGRPDDto netGRPDDto = (NetGRPDDto) resultList
								.getPageList().get(j);
						// Each group DTO gets its agent name, so groups of different agents can be
						// told apart in the single list.
						netGRPDDto.setAgentName(agentList.get(i)
								.getAgentName());
						searchResultForGrp.add(netGRPDDto);
					}

				}
			}
			// 非表示対象データのチェックを行う。
			searchResultForGrp = netRltWatchService.grpSecondCheck(userInfo,
					searchResultForGrp);
			LogWriter.methodEnd();
			return "menuRefresh";

		} catch (ServiceException e) {
			// Error code 10200001 empties the group list quietly. Other service errors show their
			// message. A new empty list is set, so this also works before the list is created.
			if (10200001L != e
					.getErrorCode()) {
				FacesUtils.addErrorMessage(e.getMessage());
			} else {
				searchResultForGrp = new ArrayList<NetGRPDDto>();
			}
			return "menuRefresh";
		} catch (Exception ex) {
			// Non-service failures report one message and leave searchResultForGrp as far as it
			// had been built.
			LogWriter.exception(ex);
			errorHandle(ex);

			return "menuRefresh";
		}
	}

	/**
	 * ネットワークＩＤタグジェネレータ
	 * @param dto ネットワーク実績データ
	 * @return ネットワークＩＤ表示タグ
	 */
	public static String generateNetworkIdHtml(NetworkResultDto dto)
	{
		// Returns the HTML for the network ID cell: a link calling callNetworkWatchDetail with
		// network ID, agent name and schedule day, then six hidden inputs with the row's key
		// values. When NetworkUtils.isNotNull rejects the DTO the result is an empty string.
		StringBuffer buffer = new StringBuffer();
		if(NetworkUtils.isNotNull(dto))
		{
			buffer.append(new StringBuilder("<a href=\"#\" class=\"redlink\" onclick= \"callNetworkWatchDetail('")
						.append(escapeHtml(escapeJs(dto.getNetworkId())))
						.append("' , '")
						.append(escapeHtml(escapeJs(dto.getAgentName())))
						.append("' , '")
						.append(escapeHtml(escapeJs(dto.getScheduleDay())))
						.append("' )")
						.append (";return false;\">")
						.append(escapeHtml(dto.getNetworkId()))
						.append("</a> ").toString());
			// Hidden input values and the link text are HTML-escaped only, since they are markup
			// and not script.
			buffer.append(new StringBuilder("<input TYPE=\"hidden\" id=\"executeId\" value=\"")
						.append(escapeHtml(dto.getExecuteId()))
						.append("\"/>").toString());
			buffer.append(new StringBuilder("<input TYPE=\"hidden\" id=\"agentName\" value=\"")
						.append(escapeHtml(dto.getAgentName()))
						.append("\"/>").toString());
			buffer.append(new StringBuilder("<input TYPE=\"hidden\" id=\"monitorId\" value=\"")
						.append(escapeHtml(dto.getMonitorId()))
						.append("\"/>").toString());
			buffer.append(new StringBuilder("<input TYPE=\"hidden\" id=\"networkId\" value=\"")
						.append(escapeHtml(dto.getNetworkId()))
						.append("\"/>").toString());
			buffer.append(new StringBuilder("<input TYPE=\"hidden\" id=\"sysQualifier\" value=\"")
					.append(escapeHtml(dto.getSystemQualifier()))
					.append("\"/>").toString());
			buffer.append(new StringBuilder("<input TYPE=\"hidden\" id=\"scheduleDay\" value=\"")
					.append(escapeHtml(dto.getScheduleDay()))
					.append("\"/>").toString());
		}
		return buffer.toString();
	}

	/**
	 * HTML特殊文字をエスケープする
	 * @param value 文字列
	 * @return エスケープ後文字列
	 */
	private static String escapeHtml(String value) {
		// String.valueOf turns null into the text "null", so a null field appears as that word.
		// Each of & < > " ' becomes its entity, for example a<b gives a&lt;b; other characters are
		// copied as they are.
		String str = String.valueOf(value);
		StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * JavaScript文字列リテラル用にエスケープする
	 * @param value 文字列
	 * @return エスケープ後文字列
	 */
	private static String escapeJs(String value) {
		String str = String.valueOf(value);
		StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '/' || c == '<'
					|| c == '>' || c == '&' || c < 0x20
					|| c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04X", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * の複数の情報を出力しないためのエラー出力
	 * 
	 * @param ex
	 *  例外ハンドラ
	 */
    private void errorHandle(Exception ex) {

        // Reports at most one message per action: hasOneError is cleared when each public action
        // starts, and later calls during the same action do nothing.
        if (!hasOneError) {

            hasOneError = true;

            String errorMessage = ex.getMessage();
            // DBアクセス系のエラーはデータアクセスエラーのメッセージに置き換える
            if (errorMessage == null) {
                // An exception without a message is reported as service error 10000006; the shown
                // text then comes from ServiceException.
                ex = new ServiceException(10000006L, 1L, new String[] {}, 0L, null);
            } else if (errorMessage.indexOf("DataAccessResourceFailureException") >= 0 || errorMessage.indexOf("SQLException") >= 0
                    || errorMessage.indexOf("Connection refused") >= 0) {

                // Messages naming DataAccessResourceFailureException, SQLException or a refused
                // connection are replaced by service error 10100004, so their raw text is not
                // shown.
                String[] param = new String[] {};

                ex = new ServiceException(10100004L,
                        1L, param, 0L, null);
            }

            FacesUtils.addErrorMessage(ex.getMessage());
        }
    }

	/**
	 * ログインユーザー情報を取得します。
	 * 
	 * @return userInfo ログインユーザ情報
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * ログインユーザー情報を追加設定します。
	 * 
	 * @param userInfo
	 *            ログインユーザ情報
	 */
	public void setUserInfo(UserInfo userInfo) {
		// Passed to every service call, and setUserInfoCond reads its profile for page size and
		// columns, so it must be set before any action runs.
		this.userInfo = userInfo;
	}

	/**
	 * ネットワーク実績照会参照情報を取得します。
	 * 
	 * @return networkResultDto ネットワーク実績照会参照情報
	 */
	public NetworkResultDto getNetworkResultDto() {
		return networkResultDto;
	}

	/**
	 * ネットワーク実績照会参照情報を設定します。
	 * 
	 * @param networkResultDto
	 *            ネットワーク実績照会参照情報
	 */
	public void setNetworkResultDto(NetworkResultDto networkResultDto) {
		this.networkResultDto = networkResultDto;
	}

	/**
	 * ネットワーク実績照会サービスを取得します。
	 * 
	 * @return netRltWatchService ネットワーク実績照会サービス
	 */
	public NetworkResultWatchService getNetRltWatchService() {
		return netRltWatchService;
	}

	/**
	 * ネットワーク実績照会サービスを設定します。
	 * 
	 * @param netRltWatchService
	 *            ネットワーク実績照会サービス
	 */
	public void setNetRltWatchService(
			NetworkResultWatchService netRltWatchService) {
		this.netRltWatchService = netRltWatchService;
	}

	/**
	 * 全検索結果セットを取得します。
	 * 
	 * @return searchResult 全検索結果セット
	 */
	public SearchResult getSearchResult() {
		return searchResult;
	}

	/**
	 * 全検索結果セットを設定します。
	 * 
	 * @param searchResult
	 *            全検索結果セット
	 */
	public void setSearchResult(SearchResult searchResult) {
		// Shared by the page jump, list and time-chart steps; after referNetInfoList it holds the
		// last search that action ran.
		this.searchResult = searchResult;
	}

	/**
	 * 実行日を取得します。
	 * 
	 * @return 実行日
	 */
	public String getFrom() {
		return from;
	}

	/**
	 * 実行日を設定します。
	 * 
	 * @param from
	 *            実行日
	 */
	public void setFrom(String from) {
		// Accepts yyyy/MM/dd or eight digits; setDateCondition and referNetInfo rewrite it to
		// eight digits during a search.
		this.from = from;
	}

	/**
	 * 実行日を取得します。
	 * 
	 * @return 実行日
	 */
	public String getTo() {
		return to;
	}

	/**
	 * 実行日を設定します。
	 * 
	 * @param to
	 *            実行日
	 */
	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * ネットワークグループＤＴＯを取得します。
	 * 
	 * @return ネットワークグループＤＴＯ
	 */
	public ArrayList<NetGRPDDto> getSearchResultForGrp() {
		return searchResultForGrp;
	}

	/**
	 * ネットワークグループＤＴＯを設定します。
	 * 
	 * @param searchResultForGrp
	 *            ネットワークグループＤＴＯ
	 */
	public void setSearchResultForGrp(ArrayList<NetGRPDDto> searchResultForGrp) {
		// getNetworkGroupInfo replaces this list on each call.
		this.searchResultForGrp = searchResultForGrp;
	}

	/**
	 * ネットワークグループマネージを取得します。
	 * 
	 * @return ネットワークグループマネージ
	 */
	public NetworkGroupDefineManager getNetGrpDManger() {
		return netGrpDManger;
	}

	/**
	 * ネットワークグループマネージを設定します。
	 * 
	 * @param netGrpDManger
	 *            ネットワークグループマネージ
	 */
	public void setNetGrpDManger(NetworkGroupDefineManager netGrpDManger) {
		// getNetworkGroupInfo drives this manager by setting its agent name before each
		// referNetworkGroupList call.
		this.netGrpDManger = netGrpDManger;
	}

	/**
	 * グループflagを取得します。
	 * 
	 * @return flag グループflag
	 */
	public String getFlag() {
		return flag;
	}

	/**
	 * グループflagを設定します。
	 * 
	 * @param flag
	 *            グループflag
	 */
	public void setFlag(String flag) {
		// Group filter read by setGroupCondition and referNetInfo, with the values "allNetwork",
		// "notRegisteredGroup", "netGrpId" or "haveCondition"; it is republished as groupFlag.
		this.flag = flag;
	}

	/**
	 * 一覧画面条件を取得します。
	 * 
	 * @return condList 一覧画面条件
	 */
	public Condition getCondList() {
		return condList;
	}

	/**
	 * 一覧画面条件を設定します。
	 * 
	 * @param condList
	 *            一覧画面条件
	 */
	public void setCondList(Condition condList) {
		// Holds page number, page size and sort keys of the list; the list action writes the
		// service's returned page values back into it.
		this.condList = condList;
	}

	/**
	 * 詳細画面条件を取得します。
	 * 
	 * @return condDetail 詳細画面条件
	 */
	public Condition getCondDetail() {
		return condDetail;
	}

	/**
	 * 詳細画面条件を設定します。
	 * 
	 * @param condDetail
	 *            詳細画面条件
	 */
	public void setCondDetail(Condition condDetail) {
		// Its key DTO is filled in place by referNetInfo, and the whole Condition is passed to
		// referNetDetailInfo.
		this.condDetail = condDetail;
	}

	/**
	 * チャート画面条件を取得します。
	 * 
	 * @return condChart チャート画面条件
	 */
	public Condition getCondChart() {
		return condChart;
	}

	/**
	 * チャート画面条件を設定します。
	 * 
	 * @param condChart
	 *            チャート画面条件
	 */
	public void setCondChart(Condition condChart) {
		this.condChart = condChart;
	}

	/**
	 * ネットワーク実績照会詳細参照情報を取得します。
	 * 
	 * @return networkResultDetailDto ネットワーク実績照会詳細参照情報
	 */
	public NetworkResultDto getNetworkResultDetailDto() {
		return networkResultDetailDto;
	}

	/**
	 * ネットワーク実績照会詳細参照情報を設定します。
	 * 
	 * @param networkResultDetailDto
	 *            ネットワーク実績照会詳細参照情報
	 */
	public void setNetworkResultDetailDto(
			NetworkResultDto networkResultDetailDto) {
		this.networkResultDetailDto = networkResultDetailDto;
	}

	/**
	 * 一覧画面検索条件を取得します。
	 * 
	 * @return networkResultCondDto 一覧画面検索条件
	 */
	public NetworkResultDto getNetworkResultCondDto() {
		return networkResultCondDto;
	}

	/**
	 * 一覧画面検索条件を設定します。
	 * 
	 * @param networkResultCondDto
	 *            一覧画面検索条件
	 */
	public void setNetworkResultCondDto(NetworkResultDto networkResultCondDto) {
		this.networkResultCondDto = networkResultCondDto;
	}

	/**
	 * 一覧画面用表示列を取得します。
	 * 
	 * @return displayCols 一覧画面用表示列
	 */
	public String getDisplayCols() {
		return displayCols;
	}

	/**
	 * 一覧画面用表示列を設定します。
	 * 
	 * @param displayCols
	 *            一覧画面用表示列
	 */
	public void setDisplayCols(String displayCols) {
		// A string of '0' and '1' flags, one per arrayTitle slot: '0' for a column listed in the
		// profile and '1' for the rest, as setUserInfoCond builds it.
		this.displayCols = displayCols;
	}

	/**
	 * 監視情報格納を取得します。
	 * 
	 * @return 監視情報格納
	 */
	public WatchConditionDto getWatchConditionDto() {
		return watchConditionDto;
	}

	/**
	 * 監視情報格納を設定します。
	 * 
	 * @param watchConditionDto
	 *            監視情報格納
	 */
	public void setWatchConditionDto(WatchConditionDto watchConditionDto) {
		this.watchConditionDto = watchConditionDto;
	}

	/**
	 * ネットワーク監視条件定義サービスを取得します。
	 * 
	 * @return watchConditionDefineService ネットワーク監視条件定義サービス
	 */
	public WatchConditionDefineService getWatchConditionDefineService() {
		return watchConditionDefineService;
	}

	/**
	 * ネットワーク監視条件定義サービスを設定します。
	 * 
	 * @param watchConditionDefineService
	 *            ネットワーク監視条件定義サービス
	 */
	public void setWatchConditionDefineService(
			WatchConditionDefineService watchConditionDefineService) {
		this.watchConditionDefineService = watchConditionDefineService;
	}

	/**
	 * ツールバー文字列を取得します。
	 * 
	 * @return ツールバー文字列
	 */
	public String getToolBarInfo() {
		return toolBarInfo;
	}

	/**
	 * ツールバー文字列を設定します。
	 * 
	 * @param toolBarInfo
	 *            ツールバー文字列
	 */
	public void setToolBarInfo(String toolBarInfo) {
		this.toolBarInfo = toolBarInfo;
	}

	/**
	 * ページＸ座標を取得します。
	 * 
	 * @return ページＸ座標
	 */
	public int getMoveX() {
		return moveX;
	}

	/**
	 * ページＸ座標を設定します。
	 * 
	 * @param moveX
	 *            ページＸ座標
	 */
	public void setMoveX(int moveX) {
		this.moveX = moveX;
	}

	/**
	 * ページＹ座標を取得します。
	 * 
	 * @return ページＹ座標
	 */
	public int getMoveY() {
		return moveY;
	}

	/**
	 * ページＹ座標を設定します。
	 * 
	 * @param moveY
	 *            ページＹ座標
	 */
	public void setMoveY(int moveY) {
		this.moveY = moveY;
	}

	/**
	 * 監視条件インデックスを取得します。
	 * 
	 * @return watchIndex 監視条件インデックス
	 */
	public String getWatchIndex() {
		return watchIndex;
	}

	/**
	 * 監視条件インデックスを設定します。
	 * 
	 * @param watchIndex
	 *            監視条件インデックス
	 */
	public void setWatchIndex(String watchIndex) {
		// Must hold integer text before referNetInfoList, referNetInfo or getNetworkGroupInfo
		// runs, since each of them parses it.
		this.watchIndex = watchIndex;
	}

	/**
	 * 実績デフォルト画面を取得します。
	 * 
	 * @return defaultDisplayMethod 実績デフォルト画面
	 */
	public String getDefaultDisplayMethod() {
		return defaultDisplayMethod;
	}

	/**
	 * 実績デフォルト画面を設定します。
	 * 
	 * @param defaultDisplayMethod
	 *            実績デフォルト画面
	 */
	public void setDefaultDisplayMethod(String defaultDisplayMethod) {
		// "0", "1" or "2" for list, chart or time chart; must be integer text when set.
		this.defaultDisplayMethod = defaultDisplayMethod;
	}

	/**
	 * 一覧画面用ページ表示件数を取得します。
	 * 
	 * @return 一覧画面用ページ表示件数
	 */
	public String getPageCount() {
		return pageCount;
	}

	/**
	 * 一覧画面用ページ表示件数を設定します。
	 * 
	 * @param pageCount
	 *            一覧画面用ページ表示件数
	 */
	public void setPageCount(String pageCount) {
		// Page size as text; setUserInfoCondition parses it with Integer.parseInt, so it must be
		// numeric when it is used.
		this.pageCount = pageCount;
	}

	/**
	 * タイトルを取得します。
	 * 
	 * @return タイトル
	 */
	public String[] getArrayTitle() {
		return arrayTitle;
	}

	/**
	 * タイトルを設定します。
	 * 
	 * @param arrayTitle
	 *            タイトル
	 */
	public void setArrayTitle(String[] arrayTitle) {
		// setTitlesFromArrToStr, getDetail and setUserInfoCond index this array up to slot 38, so
		// a replacement must keep at least 39 slots.
		this.arrayTitle = arrayTitle;
	}

	/**
	 * 一覧画面検索結果リストを取得します。
	 * 
	 * @return 一覧画面検索結果リスト
	 */
	public ArrayList<NetworkResultListDto> getSearchResultForList() {
		return searchResultForList;
	}

	/**
	 * 一覧画面検索結果リストを設定します。
	 * 
	 * @param searchResultForList
	 *            一覧画面検索結果リスト
	 */
	public void setSearchResultForList(
			ArrayList<NetworkResultListDto> searchResultForList) {
		this.searchResultForList = searchResultForList;
	}

	/**
	 * strTitles を取得します。
	 * 
	 * @return strTitles 表示列に対応するタイトル
	 */
	public String getStrTitles() {
		return strTitles;
	}

	/**
	 * strTitles を設定します。
	 * 
	 * @param strTitles
	 *            strTitles 表示列に対応するタイトル
	 */
	public void setStrTitles(String strTitles) {
		// Comma-separated titles, read back into arrayTitle by setTitlesFromStrToArr unless the
		// action is paging or re-listing; an empty value makes the searches rebuild the titles
		// from the profile.
		this.strTitles = strTitles;
	}

	/**
	 * 起動画面判断を取得します。
	 * 
	 * @return commitKbnF 起動画面判断
	 */
	public String getCommitKbnF() {
		return commitKbnF;
	}

	/**
	 * 起動画面判断を設定します。
	 * 
	 * @param commitKbnF
	 *            起動画面判断
	 */
	public void setCommitKbnF(String commitKbnF) {
		// Compared with "menu", "pageBar", "list" and "search" to decide where conditions are read
		// from and which view is used.
		this.commitKbnF = commitKbnF;
	}

	/**
	 * リロードフラグを取得します。
	 * 
	 * @return リロードフラグ
	 */
	public String getRefreshFlag() {
		return refreshFlag;
	}

	/**
	 * リロードフラグを設定します。
	 * 
	 * @param refreshFlag
	 *            リロードフラグ
	 */
	public void setRefreshFlag(String refreshFlag) {
		// "1" rebuilds page size and columns from the profile, takes displayColsRefresh as the
		// flag string and keeps the current page when sorting.
		this.refreshFlag = refreshFlag;
	}

	/**
	 * 表示列を取得します。
	 * 
	 * @return 表示列
	 */
	public String getDisplayColsStr() {
		return displayColsStr;
	}

	/**
	 * 表示列を設定します。
	 * 
	 * @param displayColsStr
	 *            表示列
	 */
	public void setDisplayColsStr(String displayColsStr) {
		this.displayColsStr = displayColsStr;
	}

	/**
	 * 詳細検索フラグを取得します。
	 * 
	 * @return detailSearchFlg 詳細検索フラグ
	 */
	public boolean isDetailSearchFlg() {
		return detailSearchFlg;
	}

	/**
	 * 詳細検索フラグを設定します。
	 * 
	 * @param detailSearchFlg
	 *            詳細検索フラグ
	 */
	public void setDetailSearchFlg(boolean detailSearchFlg) {
		// While true, setConditionForClient publishes detailSearchNet and sets strDetailSearchFlg
		// to "1".
		this.detailSearchFlg = detailSearchFlg;
	}

	/**
	 * 詳細検索フラグを取得します。
	 * 
	 * @return strDetailSearchFlg 詳細検索フラグ
	 */
	public String getStrDetailSearchFlg() {
		return strDetailSearchFlg;
	}

	/**
	 * 詳細検索フラグを設定します。
	 * 
	 * @param strDetailSearchFlg
	 *            詳細検索フラグ
	 */
	public void setStrDetailSearchFlg(String strDetailSearchFlg) {
		// "1" makes searchPageCon look up the page holding detailSearchNet.
		this.strDetailSearchFlg = strDetailSearchFlg;
	}

	/**
	 * 詳細検索ネットを取得します。
	 * 
	 * @return detailSearchNet 詳細検索ネット
	 */
	public String getDetailSearchNet() {
		return detailSearchNet;
	}

	/**
	 * 詳細検索ネットを設定します。
	 * 
	 * @param detailSearchNet
	 *            詳細検索ネット
	 */
	public void setDetailSearchNet(String detailSearchNet) {
		// Compared with each row's trimmed network ID in searchPageCon.
		this.detailSearchNet = detailSearchNet;
	}

	/**
	 * 詳細ネットワークIDを取得します。
	 * 
	 * @return detailnetworkId 詳細ネットワークID
	 */
	public String getDetailnetworkId() {
		return detailnetworkId;
	}

	/**
	 * 詳細ネットワークIDを設定します。
	 * 
	 * @param detailnetworkId
	 *            詳細ネットワークID
	 */
	public void setDetailnetworkId(String detailnetworkId) {
		// Trimmed by referNetInfo, so it must be set before that action runs.
		this.detailnetworkId = detailnetworkId;
	}

	/**
	 * 詳細リソースグループ名を取得します。
	 * 
	 * @return detailagentName 詳細リソースグループ名
	 */
	public String getDetailagentName() {
		return detailagentName;
	}

	/**
	 * 詳細リソースグループ名を設定します。
	 * 
	 * @param detailagentName
	 *            詳細リソースグループ名
	 */
	public void setDetailagentName(String detailagentName) {
		this.detailagentName = detailagentName;
	}

	/**
	 * 詳細運用日を取得します。
	 * 
	 * @return detailscheduleDay 詳細運用日
	 */
	public String getDetailscheduleDay() {
		return detailscheduleDay;
	}

	/**
	 * 詳細運用日を設定します。
	 * 
	 * @param detailscheduleDay
	 *            詳細運用日
	 */
	public void setDetailscheduleDay(String detailscheduleDay) {
		// Accepts yyyy/MM/dd or eight digits; referNetInfo rewrites this field to the eight-digit
		// form.
		this.detailscheduleDay = detailscheduleDay;
	}

	/**
	 * 画面区分を取得します。
	 * 
	 * @return screenKbn 画面区分
	 */
	public String getScreenKbn() {
		return screenKbn;
	}

	/**
	 * 画面区分を設定します。
	 * 
	 * @param screenKbn
	 *            画面区分
	 */
	public void setScreenKbn(String screenKbn) {
		this.screenKbn = screenKbn;
	}

	/** JQ使用
	 * JQへ Json形式における列情報update
	 * @param json_headerListDT 列情報
	 */
	public void setJson_headerListDT(String json_headerListDT) {
		this.json_headerListDT = json_headerListDT;
	}

	/** JQ使用
	 * JQ Json形式における列情報取得
	 * @return Json形式における列情報
	 */
	public String getJson_headerListDT() {
		// JSON array of the 41 list header titles, built by referNetInfoList for the list view.
		return json_headerListDT;
	}

	/** JQ使用
	 * JQへ Jsonにおける一覧データソースープデータupdate
	 * @param json_networkListDT jsonにおける一覧データソースープデータ
	 */
	public void setJson_networkListDT(String json_networkListDT) {
		this.json_networkListDT = json_networkListDT;
	}

	/** JQ使用
	 * JQ Jsonにおける一覧データソースープデータ取得
	 * @return jsonにおける一覧データソースープデータ
	 */
	public String getJson_networkListDT() {
		// JSON array of rows, each a list of 41 cell strings from copyResultToArray, or an empty
		// string when the last list search produced none.
		return json_networkListDT;
	}

	/**
	 * リロード時実績照会結果画面（一覧）表示列を取得します。
	 * 
	 * @return 実績照会結果画面（一覧）表示列
	 */
	public String getDisplayColsRefresh() {
		return displayColsRefresh;
	}

	/**
	 * 実績照会結果画面（一覧）表示列を設定します。
	 * 
	 * @param displayColsRefresh
	 *            実績照会結果画面（一覧）表示列
	 */
	public void setDisplayColsRefresh(String displayColsRefresh) {
		// Flag string used in place of the profile's when refreshFlag is "1" and no menu value is
		// set.
		this.displayColsRefresh = displayColsRefresh;
	}
	/**
	 * リロード時実績照会結果画面（一覧）フラグを取得します。
	 * @return リロード時実績照会結果画面（一覧）フラグ
	 */
	public String getDisplayColsRefreshFlag() {
		return displayColsRefreshFlag;
	}

	/**
	 * リロード時実績照会結果画面（一覧）フラグを設定します。
	 * @param displayColsRefreshFlag リロード時実績照会結果画面（一覧）フラグ
	 */
	public void setDisplayColsRefreshFlag(String displayColsRefreshFlag) {
		// "1" makes setUserInfoCond take displayColsPageChange when neither a menu value nor a
		// reload applies.
		this.displayColsRefreshFlag = displayColsRefreshFlag;
	}

	/**
	 * 更新実績照会結果画面（一覧）ページ表示件数を取得します。
	 * 
	 * @return 実績照会結果画面（一覧）ページ表示件数
	 */
	public String getDisplayColsPageChange() {
		return displayColsPageChange;
	}

	/**
	 * 更新実績照会結果画面（一覧）ページ表示件数を設定します。
	 * 
	 * @param displayColsPageChange
	 *            実績照会結果画面（一覧）ページ表示件数
	 */
	public void setDisplayColsPageChange(String displayColsPageChange) {
		// setUserInfoCond uses this value as the column flag string after a page change.
		this.displayColsPageChange = displayColsPageChange;
	}

	/**
	 * 実績照会結果画面（一覧）表示件数（メニューより選択）を取得します。
	 * 
	 * @return 実績照会結果画面（一覧）表示件数（メニューより選択)
	 */
	public String getDisplayColsRefreshMenu() {
		return displayColsRefreshMenu;
	}

	/**
	 * 実績照会結果画面（一覧）表示件数（メニューより選択）を設定します。
	 * 
	 * @param displayColsRefreshMenu
	 *            実績照会結果画面（一覧）表示件数（メニューより選択)
	 */
	public void setDisplayColsRefreshMenu(String displayColsRefreshMenu) {
		// A non-empty value takes precedence over every other source of the column flag string.
		this.displayColsRefreshMenu = displayColsRefreshMenu;
	}

	/**
	 * リソースグループ選択リストを取得します。
	 * 
	 * @return リソースグループ選択リスト
	 */
	public List<SelectItem> getAgentNameList() {
		return agentNameList;
	}

	/**
	 * リソースグループ選択リストを設定します。
	 * 
	 * @param agentNameList リソースグループ選択リスト
	 */
	public void setAgentNameList(List<SelectItem> agentNameList) {
		// Filled by referAgentList with an "all" item of value "0", followed by the trimmed agent
		// names.
		this.agentNameList = agentNameList;
	}

	/**
	 * 実績削除条件格納を取得します。
	 * 
	 * @return networkResultArchiveDto 実績削除条件格納
	 */
	public NetworkResultArchiveDto getNetworkResultArchiveDto() {
		return networkResultArchiveDto;
	}

	/**
	 * 実績削除条件格納を設定します。
	 * 
	 * @param networkResultArchiveDto
	 *            実績削除条件格納
	 */
	public void setNetworkResultArchiveDto(
			NetworkResultArchiveDto networkResultArchiveDto) {
		// referAgentList resets its executeId and agentName to "0", and archiveDeleteNetInfo
		// passes it to the service as the delete conditions.
		this.networkResultArchiveDto = networkResultArchiveDto;
	}

}
