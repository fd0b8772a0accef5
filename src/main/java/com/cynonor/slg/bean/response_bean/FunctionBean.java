/*
 * Holds one function entry: display values (image, name, url, param), an int display order, three
 * identifiers, a boolean status and two long time fields. Only the implicit no-argument
 * constructor exists, so every value comes from setters, and until then strings are null, numbers
 * 0 and status false.
 */
package com.cynonor.slg.bean.response_bean;

public class FunctionBean {
    private long createTime;
    /**
     * displayOrder is stored exactly as given and nothing in this class sorts by it, so code that
     * lists entries must order them itself.
     */
    private int displayOrder;
    private String functionImage;
    private String functionName;
    private long id;
    private String merchantId;
    private String operationFunctionId;
    private String param;
    private boolean status;
    private long updateTime;
    /**
     * No toString is declared, so printing this object gives Object's default class-name-and-hash
     * form, unlike the request beans that use JsonUtils.
     */
    private String url;

    public long getCreateTime() {
        return createTime;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getFunctionImage() {
        return functionImage;
    }

    public String getFunctionName() {
        return functionName;
    }

    public long getId() {
        return id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOperationFunctionId() {
        return operationFunctionId;
    }

    public String getParam() {
        return param;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The boolean getter uses the is-prefix, so the bean property is named status even though the
     * method is isStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setFunctionImage(String functionImage) {
        this.functionImage = functionImage;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOperationFunctionId(String operationFunctionId) {
        this.operationFunctionId = operationFunctionId;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
