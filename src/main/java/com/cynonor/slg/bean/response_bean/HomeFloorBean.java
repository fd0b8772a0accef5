/*
 * Describes one floor entry (ids, name, display order and two long time fields) and implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type adapter can ask each entry
 * for its view type. That type is derived from the name alone, which makes name the field that
 * decides the layout a floor gets.
 */
package com.cynonor.slg.bean.response_bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeFloorBean implements MultiItemEntity {
    private long createTime;
    private int displayOrder;
    private long id;
    private String name;
    private String operationFloorId;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOperationFloorId() {
        return operationFloorId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationFloorId(String operationFloorId) {
        this.operationFloorId = operationFloorId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // This string is hand-written, unlike the JsonUtils-based request beans, and lists the
        // fields in a different order from their declaration, with id first.
        return "HomeFloorBean{" +
                "id=" + id +
                ", operationFloorId='" + operationFloorId + '\'' +
                ", name='" + name + '\'' +
                ", displayOrder=" + displayOrder +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }

    // Maps the floor name to its list item view type; unknown names fall back to 5
    @Override
    public int getItemType() {

        // getName() is compared against four fixed names with equals, so matching is exact and
        // sensitive to case and whitespace, and name must be non-null when this runs. For example,
        // the second name yields 6, while any other string yields 5, which cannot be told apart
        // from the first name.
        if(getName().equals("爆款抢购")){
            return 5;
        }else if(getName().equals("热推好货")){
            return 6;
        }else if(getName().equals("底价尾货")){
            return 7;
        }else if(getName().equals("平台定制")){
            return 8;
        }
        return 5;
    }
}
