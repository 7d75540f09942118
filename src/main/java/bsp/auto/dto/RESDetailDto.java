/*
 * Holds one user-resource row: user index, resource name and execution mask are registered as
 * columns of table td_userresource. A second resource name and a resource group ID ride along as
 * extra fields with accessors only. No key names are added, so pkNameList keeps whatever the
 * superclass gives it.
 */
package bsp.auto.dto;

import bsp.auto.dto.base.AbstractDto;

/**
 * リソース詳細画面用のDTOクラス
 */
public class RESDetailDto extends AbstractDto {
    //ID
    private int userIndex;
    //リソース名
    private String resourceName;
    //セカンドリソース名
    private String secondResourceName;
    //実行マスク
    private String execMask;
    //リソースグループID
    private int resGroupId;
 
    /**
     * Registers three column names spelled exactly as the fields they stand for, so keep the
     * strings in step if a field is renamed.
     */
    public RESDetailDto() {
        tableName = "td_userresource";
        columnNameList.add("userIndex");
        columnNameList.add("resourceName");
        columnNameList.add("execMask");
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getExecMask() {
        return execMask;
    }

    public void setExecMask(String execMask) {
        this.execMask = execMask;
    }

    /**
     * @return secondResourceName
     */
    public String getSecondResourceName() {
        return secondResourceName;
    }

    /**
     * @param secondResourceName セットする secondResourceName
     */
    public void setSecondResourceName(String secondResourceName) {
        this.secondResourceName = secondResourceName;
    }

    /**
     * @return resGroupId
     */
    public int getResGroupId() {
        return resGroupId;
    }

    /**
     * @param resGroupId セットする resGroupId
     */
    public void setResGroupId(int resGroupId) {
        this.resGroupId = resGroupId;
    }
}
