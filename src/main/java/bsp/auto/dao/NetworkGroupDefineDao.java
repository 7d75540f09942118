package bsp.auto.dao;

import bsp.auto.com.authority.UserInfo;
import bsp.auto.dao.jni.JniStatus;
import bsp.auto.dto.NetGRPDDto;
import bsp.auto.dto.NetworkDefineDto;
import bsp.auto.dto.search.Condition;
import bsp.auto.dto.search.SearchResult;
import bsp.auto.service.base.ServiceException;

import java.util.ArrayList;

/**
 * Data access for network group definitions. The register, update and delete methods take a
 * JniStatus. updateNetworkGroupDefine takes both the current and the new NetGRPDDto, so the
 * implementation can find the existing row by the old key even when the key itself changes. The
 * existence checks return a SearchResult, not a boolean, so callers must look at the result count
 * themselves.
 */
public interface NetworkGroupDefineDao {

	/**
	 * ネットワークグループ定義画面:ネットワークグループ一覧を取得する。
	 * @param userInfo
	 * @param condition
	 * @return SearchResult(NetGRPDD)
	 * @throws ServiceException
	 */
	public SearchResult referNetworkGroupDefineList(UserInfo userInfo, Condition condition) throws ServiceException;

	/**
	 * ネットワークグループ定義画面,ネットグループグループ管理画面:ネットワークグループの存在確認をする。
	 * @param userInfo
	 * @param condition
	 * @return SearchResult(NetGRPDD)
	 * @throws ServiceException
	 */
	public SearchResult referNetgrpdExist(UserInfo userInfo, Condition condition) throws ServiceException;
	
	/**
	 * ネットワークグループ定義登録:ネットワークグループの存在確認をする。
	 * @param userInfo
	 * @param condition
	 * @return SearchResult(NetGRPDN)
	 * @throws ServiceException
	 */
	public SearchResult referNetgrpnExist(UserInfo userInfo, Condition condition) throws ServiceException;
	
	/**
	 * ネットワークグループ管理画面:ネットワークグループを取得する(右側画面)。
	 * @param userInfo
	 * @param netGrpIdList
	 * @param netGrpId
	 * @return
	 * @throws ServiceException
	 */
	public ArrayList<NetworkDefineDto> referNetworkDefine(UserInfo userInfo, ArrayList<String> netGrpIdList,String netGrpId)throws ServiceException;
	
	/**
	 * ネットワークグループ定義画面,ネットワークグループ定義登録:ネットワークグループを登録する。
	 * @param userInfo
	 * @param dto
	 * @param status
	 * @throws ServiceException
	 */
	public NetGRPDDto registNetworkGroupDefine(UserInfo userInfo, NetGRPDDto dto, JniStatus status) throws ServiceException;

	/**
	 * ネットワークグループ定義画面,ネットワークグループ定義編集:ネットワークグループを編集する。
	 * @param userInfo
	 * @param dto
	 * @param newDto
	 * @throws ServiceException
	 */
	public NetGRPDDto updateNetworkGroupDefine(UserInfo userInfo, NetGRPDDto dto, NetGRPDDto newDto, JniStatus status) throws ServiceException;
	
	/**
	 * ネットワークグループ定義画面:ネットワークグループを削除する。
	 * @param userInfo
	 * @param dto
	 * @throws ServiceException
	 */
	public int deleteNetworkGroupDefine(UserInfo userInfo, NetGRPDDto dto, JniStatus status) throws ServiceException;

	/**
	 * ネットワークグループ定義画面、ネットワークグループ定義編集:プレフィックスが需要するネットワークグループを取得する(左側画面)。
	 * @param userInfo
	 * @param condition
	 * @throws ServiceException
	 */
	public SearchResult referSelectedNetworkIDsExist(UserInfo userInfo, Condition condition) throws ServiceException;
}
