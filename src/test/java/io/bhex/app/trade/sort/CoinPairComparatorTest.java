/*
 * Sorts one fixed set of pairs, parsed by Gson, with CoinPairComparator under each of the six sort
 * types, and checks the resulting order as a string of names.
 */
package io.bhex.app.trade.sort;

import com.google.gson.Gson;

import org.junit.Test;

import io.bhex.sdk.quote.bean.CoinPairBean;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static io.bhex.app.trade.sort.CoinPairComparator.*;
import static org.junit.Assert.assertEquals;

public class CoinPairComparatorTest {
    /**
     * A: +10%, price 110, volume 5; B: -10%, 180, 50; C: +20%, 12, 1; a null pair (-), null quotes (Q, R)
     * and empty fields (E, F).
     */
    private static final String PAIRS = "[{name:A,quote:{open:100,close:110,volume:5}},"
            + "{name:B,quote:{open:200,close:180,volume:50}},{name:C,quote:{open:10,close:12,volume:1}},"
            + "null,{name:Q},{name:E,quote:{open:'',close:'',volume:''}},{name:R},{name:F,quote:{}}]";

    /**
     * Parses a fresh list on every call, so each sort starts from the same input order; a null
     * element is written as "-".
     */
    private String sorted(int type) {
        List<CoinPairBean> pairs = Arrays.asList(new Gson().fromJson(PAIRS, CoinPairBean[].class));
        pairs.sort(new CoinPairComparator(type));
        return pairs.stream().map(pair -> pair == null ? "-" : pair.getName()).collect(Collectors.joining());
    }

    @Test
    public void sortsByEachType() {
        // Ascending puts the null pair first, then null quotes (Q, R), then empty fields (E, F).
        // Descending puts them in the reverse group order at the end. Q before R and E before F
        // hold in both directions, because List.sort is stable for ties.
        assertEquals("-QREFBAC", sorted(SORT_TYPE_CHANGE_ASC));
        assertEquals("CABEFQR-", sorted(SORT_TYPE_CHANGE_DESC));
        assertEquals("-QREFCAB", sorted(SORT_TYPE_PRICE_ASC));
        assertEquals("BACEFQR-", sorted(SORT_TYPE_PRICE_DESC));
        assertEquals("-QREFCAB", sorted(SORT_TYPE_VOL_ASC));
        assertEquals("BACEFQR-", sorted(SORT_TYPE_VOL_DESC));
    }
}
