package bsp.auto.com.authority;

import bsp.auto.dto.UserDetailDto;
import bsp.auto.dto.UserProfileDto;
import bsp.auto.dto.UserResourceDto;
import bsp.auto.dto.base.AbstractDto;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.userdetails.User;
import org.acegisecurity.userdetails.UserDetails;

/**
 * UserInfoクラス<BR>
 * ユーザーの情報を管理する。<br>
 */
public class UserInfo extends User implements UserDetails {

	private static final long serialVersionUID = -7064022556897289126L;

	/**
	 * ユーザーの権限マップ(リソース名,権限)
	 */
	private HashMap<String, boolean[]> resourceAuthority;

	/**
	 * ユーザー詳細情報
	 */
	private UserDetailDto userDetail;
	
	/**
	 * ユーザープロファイル
	 */
	private UserProfileDto userProfile;
	/**
	 * LDAP AUTH 判定
	 */
	private boolean ldap;
	
	/**
	 * 検索条件選択値コレクション
	 */
	private Hashtable<String, String> searchHistory;
	
	/**
	 * 同一ユーザー重複ログイン制御設定<br>
	 */
	private AutoSessionController aSessionController;
	
	/**
	 * 検索条件選択値コレクションリスト
	 */
	private Hashtable<String, AbstractDto> searchHistoryDefineList;
	
	/**
	 * ユーザ固有の情報である自動セッションクラスを取得する<br>
	 * @return AutoSessionController 自動セッションクラス
	 */
	public AutoSessionController getaSessionController() {
		return aSessionController;
	}
	
	/**
	 * ユーザー固有の情報である自動セッションクラスの設定<br>
	 * @param aSessionController 自動セッションクラス
	 */
	public void setaSessionController(
			AutoSessionController aSessionController) {
		this.aSessionController = aSessionController;
	}
	
    /**
     * コンストラクタ<br>
     * 空のインスタンスを生成する
     */
    public UserInfo(){
        // The empty user has placeholder credentials, all status flags false and no authorities.
        this("unknown","unknown",false,false,false,false,new GrantedAuthority[0]);
    }
	
	
	/**
	 * コンストラクタ<br>
	 * 認証用データを用いて、インスタンスを生成する<br>
	 * @param username ユーザ名
	 * @param password パスワード
	 * @param enabled ユーザーの使用可否
	 * @param accountNonExpired アカウントの有効期間の検証評価
	 * @param credentialsNonExpired ユーザの資格情報（パスワード）の有効期限の検証評価
	 * @param accountNonLocked アカウントのロックの検証評価
	 * @param authorities 付与された権限
	 * @exception IllegalArgumentException
	 */
	public UserInfo(String username, String password, boolean enabled,
		boolean accountNonExpired,
		boolean credentialsNonExpired,
		boolean accountNonLocked,
		GrantedAuthority[] authorities) throws IllegalArgumentException {
		// The superclass constructor may throw IllegalArgumentException for invalid arguments.
		super(username,password,enabled,accountNonExpired,credentialsNonExpired,accountNonLocked,authorities);
		// Every collection starts non-null so callers can add to it without checks.
		resourceAuthority = new HashMap<String, boolean[]>();
		userDetail = new UserDetailDto();
		userProfile = new UserProfileDto();
		searchHistory = new Hashtable<String, String>();
		searchHistoryDefineList = new Hashtable<String, AbstractDto>();
	}

	/**
	 * ユーザの情報を取得する。
	 * @return UserDetailDto ユーザ情報
	 */
	public UserDetailDto getUserDetail() {
		return userDetail;
	}
	
	/**
	 * ユーザの情報を設定する。
	 * @param userDetail ユーザ情報
	 */
	public void setUserDetail(UserDetailDto userDetail) {
		this.userDetail = userDetail;
	}

	/**
	 * ユーザの権限マップを取得する。
	 * @return HashMap ユーザの権限マップ
	 */
	public HashMap<String, boolean[]> getResourceAuthority() {
		// Returns the live map, so changes affect the permission checks.
		return resourceAuthority;
	}

	/**
	 * ユーザプロファイル情報を取得する。<br>
	 * @return UserProfileDto ユーザプロファイル情報
	 */
	public UserProfileDto getUserProfile() {
		return userProfile;
	}

	/**
	 * ユーザプロファイル情報を設定する。<br>
	 * @param userProfile ユーザプロファイル情報
	 */
	public void setUserProfile(UserProfileDto userProfile) {
		this.userProfile = userProfile;
	}
	
	/**
	 * ユーザの権限マップを設定する。
	 * @param resourceAuthority ユーザの権限マップ
	 */
	public void setResourceAuthority(
		HashMap<String, boolean[]> resourceAuthority) {
		this.resourceAuthority = resourceAuthority;
	}

	
	/** 
	 * リソース権限を追加する。 
	 * @param resourceName リソース(画面)のフルネーム
	 * @param mask 処理権限マスク
	 */
	public void addResourceAuthority(String resourceName, String mask) {
		// The same resource name replaces the previous mask.
		resourceAuthority.put(resourceName, AuthorityController.convertMask(mask));
	}
	
	/**
	 * ユーザの権限を保持するリソースマップに保存する。
	 * @param userRes 権限を保持するリソース
	 */
	public void setUserResource(List<UserResourceDto> userRes) {
		// The old map is replaced, not merged; null input leaves it empty.
		resourceAuthority = new HashMap<String, boolean[]>();
		if(userRes == null){
			return;
		}
		for (UserResourceDto resource : userRes) {
			String maskString = resource.getExecMask();
			addResourceAuthority(resource.getResourceName(), maskString);
		}
	}
	
	/**
	 * LDAP AUTHを取得する。<br>
	 * @return ldap 判定結果
	 */
	public boolean isLdap() {
		return ldap;
	}
	
	/**
	 * LDAP AUTHを設定する。<br>
	 * @param ldap 判定結果
	 */
	public void setLdap(boolean ldap) {
		this.ldap = ldap;
	}
	
	/**
	 * 検索条件選択値コレクションを取得する。
	 * @return Hashtable 検索条件選択値コレクション
	 */
	public Hashtable<String, String> getSearchHistory() {
		return searchHistory;
	}

	/**
	 * 検索条件選択値コレクションを設定する。
	 * @param searchHistory 検索条件選択値コレクション
	 */
	public void setSearchHistory(Hashtable<String, String> searchHistory) {
		this.searchHistory = searchHistory;
	}
	
	/**
	 * 検索条件選択値コレクションリストを取得する。
	 * @return Hashtable 検索条件選択値コレクションリスト
	 */
	public Hashtable<String, AbstractDto> getSearchHistoryDefineList() {
		return searchHistoryDefineList;
	}

	/**
	 * 検索条件選択値コレクションリストを設定する。
	 * @param searchHistoryDefineList 検索条件選択値コレクションリスト
	 */
	public void setSearchHistoryDefineList(Hashtable<String, AbstractDto> searchHistoryDefineList) {
		this.searchHistoryDefineList = searchHistoryDefineList;
	}

}
