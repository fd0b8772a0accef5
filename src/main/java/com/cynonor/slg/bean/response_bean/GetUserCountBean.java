/*
 * Holds a user's summary numbers: four int counts (collections, couponCount, follow, foot) and two
 * double amounts (coinAll, mallCoin), all filled through setters and 0 until set.
 */
package com.cynonor.slg.bean.response_bean;

public class GetUserCountBean {

    private int collections;
    /**
     * coinAll and mallCoin are doubles while the other fields are ints, so code that shows them
     * must format the decimals itself; this class does no rounding.
     */
    private double coinAll;
    private int couponCount;
    private int follow;
    private int foot;
    private double mallCoin;


    public double getCoinAll() {
        return coinAll;
    }

    public int getCollections() {
        return collections;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getFollow() {
        return follow;
    }

    public int getFoot() {
        return foot;
    }

    public double getMallCoin() {
        return mallCoin;
    }

    public void setCoinAll(double coinAll) {
        this.coinAll = coinAll;
    }

    public void setCollections(int collections) {
        this.collections = collections;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setFoot(int foot) {
        this.foot = foot;
    }

    public void setMallCoin(double mallCoin) {
        this.mallCoin = mallCoin;
    }
}
