/*
 * Binds each HomeAdsBean to one item_home_ads_layout row: the name goes into the text view, and
 * Glide loads the icon string into the image view in the background, so a row can appear before
 * its icon.
 */
package io.bhex.app.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.bhex.app.R;
import io.bhex.app.main.bean.HomeAdsBean;

import java.util.List;

public class AdsAdapter extends BaseQuickAdapter<HomeAdsBean, BaseViewHolder> {

    public AdsAdapter(List<HomeAdsBean> data) {
        super(R.layout.item_home_ads_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAdsBean item) {
        helper.setText(R.id.ads_name, item.getName());
        Glide.with(helper.itemView).load(item.getIcon()).into((ImageView) helper.getView(R.id.ads_icon));
    }
}
