/*
 * Binds each banner item to an image in a RecyclerView row, using the item's drawable resource id,
 * and opens the banner detail screen when the image is tapped. The list base class supplies
 * mContext and calls convert once for each row it binds.
 */
package com.lz.localgamettjjf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lz.localgamettjjf.R;
import com.lz.localgamettjjf.activity.TopBannerDetailActivity;
import com.lz.localgamettjjf.bean.IndexTopBannerBean;
import com.lz.localgamettjjf.interfac.CustClickListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IndexTopBannerAdapter extends CommonAdapter<IndexTopBannerBean> {
    public IndexTopBannerAdapter(Context context, int layoutId, List<IndexTopBannerBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final IndexTopBannerBean bannerBean, int position) {
        ImageView imageView = holder.getView(R.id.iv_banner);
        int bannerRes = bannerBean.getBannerRes();
        imageView.setImageResource(bannerRes);
        // The listener is rebuilt on every bind, so a recycled row opens the detail screen for the
        // item it now shows; the scene tag travels under the "type" extra key, which the detail
        // screen must read by that name.
        imageView.setOnClickListener(new CustClickListener() {
            @Override
            protected void onViewClick(View v) {
                Intent intent = new Intent(mContext, TopBannerDetailActivity.class);
                intent.putExtra("type", bannerBean.getSceneTag());
                mContext.startActivity(intent);
            }
        });


    }
}
