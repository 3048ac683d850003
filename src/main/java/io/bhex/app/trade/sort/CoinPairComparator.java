/*
 * Orders trading pairs by their quote's change ratio, last price or volume, in the direction fixed
 * by one of six sort-type constants passed to the constructor. The quote strings are parsed as
 * floats and compared. A null pair, a null quote or an empty field always counts as the smallest
 * value, so it sorts first when ascending and last when descending.
 */
package io.bhex.app.trade.sort;

import android.text.TextUtils;

import io.bhex.app.utils.NumberUtils;
import io.bhex.sdk.quote.bean.CoinPairBean;
import io.bhex.sdk.quote.bean.QuoteBean;

import java.util.Comparator;

public class CoinPairComparator implements Comparator<CoinPairBean> {
    public static final int SORT_TYPE_CHANGE_ASC = 0;
    public static final int SORT_TYPE_CHANGE_DESC = 1;
    public static final int SORT_TYPE_PRICE_ASC = 2;
    public static final int SORT_TYPE_PRICE_DESC = 3;
    public static final int SORT_TYPE_VOL_ASC = 4;
    public static final int SORT_TYPE_VOL_DESC = 5;
    /**
     * Derived once in the constructor. It only decides where null pairs and null quotes are
     * placed, because each sort-type branch below handles its own direction.
     */
    private boolean isASC = true;


    private final int mSortType;

    /**
     * Only the three *_ASC constants make isASC true. For example, type 5 (SORT_TYPE_VOL_DESC)
     * gives false, and so does any value outside 0 to 5.
     */
    public CoinPairComparator(int type) {
        mSortType = type;
        isASC = mSortType == SORT_TYPE_CHANGE_ASC || mSortType == SORT_TYPE_PRICE_ASC || mSortType == SORT_TYPE_VOL_ASC;
    }

    @Override
    public int compare(CoinPairBean o1, CoinPairBean o2) {
        // Ascending returns -1 when only o1 is null, so null goes first. Descending returns -1
        // when only o2 is null, so the non-null o1 goes before it and nulls end up last.
        if (isASC) {
            if (o1 == null) {
                return o2 == null ? 0 : -1;
            } else if (o2 == null) {
                return 1;
            }
        } else {
            if (o2 == null) {
                return o1 == null ? 0 : -1;
            } else if (o1 == null) {
                return 1;
            }
        }
        // Missing quotes follow the same null placement rule as missing pairs.
        QuoteBean q1 = o1.getQuote();
        QuoteBean q2 = o2.getQuote();
        if (isASC) {
            if (q1 == null) {
                return q2 == null ? 0 : -1;
            } else if (q2 == null) {
                return 1;
            }
        } else {
            if (q2 == null) {
                return q1 == null ? 0 : -1;
            } else if (q1 == null) {
                return 1;
            }
        }
        String t1Vol = q1.getVolume();
        String t2Vol = q2.getVolume();
        String t1Open = q1.getOpen(); // 开盘价
        String t2Open = q2.getOpen();
        String t1Close = q1.getClose(); // 现价
        String t2Close = q2.getClose();
        // The change ratio is passed to NumberUtils.div as close minus open, with open as the
        // divisor. For example, open 10 and close 12 give 0.2. It is computed on every call, even
        // for price and volume sorts.
        double t1 = NumberUtils.div(NumberUtils.sub(q1.getClose(), q1.getOpen()) + "", q1.getOpen());
        double t2 = NumberUtils.div(NumberUtils.sub(q2.getClose(), q2.getOpen()) + "", q2.getOpen());
        if (mSortType == SORT_TYPE_VOL_ASC) {

            if (TextUtils.isEmpty(t1Vol)) {
                return TextUtils.isEmpty(t2Vol) ? 0 : -1;
            } else if (TextUtils.isEmpty(t2Vol)) {
                return 1;
            } else {
                // Volumes are parsed as floats, so "5" against "12" compares 5.0 with 12.0 and
                // returns -1, which puts o1 first.
                return Float.valueOf(q1.getVolume()).compareTo(Float.valueOf(q2.getVolume()));
            }
        } else if (mSortType == SORT_TYPE_VOL_DESC) {
            if (TextUtils.isEmpty(t2Vol)) {
                return TextUtils.isEmpty(t1Vol) ? 0 : -1;
            } else if (TextUtils.isEmpty(t1Vol)) {
                return 1;
            } else {
                // Swapping the operands reverses the order: the same "5" and "12" now return 1,
                // which puts the larger volume first.
                return Float.valueOf(q2.getVolume()).compareTo(Float.valueOf(q1.getVolume()));
            }
        } else if (mSortType == SORT_TYPE_PRICE_ASC) {

            if (TextUtils.isEmpty(t1Close)) {
                return TextUtils.isEmpty(t2Close) ? 0 : -1;
            } else if (TextUtils.isEmpty(t2Close)) {
                return 1;
            } else {
                return Float.valueOf(q1.getClose()).compareTo(Float.valueOf(q2.getClose()));
            }
        } else if (mSortType == SORT_TYPE_PRICE_DESC) {

            if (TextUtils.isEmpty(t2Close)) {
                return TextUtils.isEmpty(t1Close) ? 0 : -1;
            } else if (TextUtils.isEmpty(t1Close)) {
                return 1;
            } else {
                return Float.valueOf(q2.getClose()).compareTo(Float.valueOf(q1.getClose()));
            }
        } else if (mSortType == SORT_TYPE_CHANGE_ASC) {
            // A change ratio needs both close and open, so a pair missing either one is treated as
            // empty.
            if (TextUtils.isEmpty(t1Close) || TextUtils.isEmpty(t1Open)) {
                return TextUtils.isEmpty(t2Close) || TextUtils.isEmpty(t2Open) ? 0 : -1;
            } else if (TextUtils.isEmpty(t2Close) || TextUtils.isEmpty(t2Open)) {
                return 1;
            } else {
                return Float.valueOf((float) t1).compareTo(Float.valueOf((float) t2));
            }
        } else if (mSortType == SORT_TYPE_CHANGE_DESC) {
            if (TextUtils.isEmpty(t2Close) || TextUtils.isEmpty(t2Open)) {
                return TextUtils.isEmpty(t1Close) || TextUtils.isEmpty(t1Open) ? 0 : -1;
            } else if (TextUtils.isEmpty(t1Close) || TextUtils.isEmpty(t1Open)) {
                return 1;
            } else {
                return Float.valueOf((float) t2).compareTo(Float.valueOf((float) t1));
            }
        }

        // Reached only for a sort type outside the six constants. Once null pairs and quotes are
        // placed, every pair compares equal.
        return 0;
    }
}
