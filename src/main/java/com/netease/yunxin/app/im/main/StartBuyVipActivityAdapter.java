/*
 * Binds each membership plan to a card in StartBuyVipActivity's horizontal list, showing the name,
 * pay price, struck-through original price and discount. It reads the activity's own dataList by
 * reference, so it reflects whatever setVipData last put there. A card click pushes that plan's
 * id, price and discount back through setPayShowMoney, which changes the plan the pay button
 * orders.
 */
package com.netease.yunxin.app.im.main;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.app.im.R;
import com.netease.yunxin.app.im.bean.VipReponseResultBean;

import java.util.List;

public class StartBuyVipActivityAdapter extends RecyclerView.Adapter<StartBuyVipActivityAdapter.ViewHolder>{
    private StartBuyVipActivity activity;
    /**
     * Shared with the activity, not copied; getItemCount reads its current size on every call.
     */
    private List<VipReponseResultBean.VipResultBean> dataList;

    public StartBuyVipActivityAdapter(StartBuyVipActivity activity, List<VipReponseResultBean.VipResultBean>list) {
        this.activity = activity;
        dataList = list;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final VipReponseResultBean.VipResultBean bean = dataList.get(position);
        // Appending "" turns each field into text, so a null field displays as "null".
        holder.card_name.setText(bean.getVipname()+"");
        holder.card_money.setText(bean.getVippayprice()+"");
        holder.card_del.setText(bean.getVipprice()+"");
        holder.card_del_money.setText("立减"+bean.getViplijian());
        // OR-ing keeps the view's other paint flags, and setting the bit again on a recycled view
        // changes nothing, so every card's original price stays struck through.
        holder.card_del.setPaintFlags(holder.card_del.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's plan, and rebinding a holder replaces the
                // listener, so a recycled card never selects its previous plan.
                activity.setPayShowMoney(bean.getId(),bean.getVippayprice(),bean.getViplijian());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_startbuyvip_item,parent,false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout layout;
        TextView card_name;
        TextView card_money;
        TextView card_del;
        TextView card_del_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder; the clickable area is the vip1 layout inside
            // the item.
            layout = itemView.findViewById(R.id.vip1);
            card_name = itemView.findViewById(R.id.card_name);
            card_money = itemView.findViewById(R.id.card_money);
            card_del = itemView.findViewById(R.id.card_del);
            card_del_money = itemView.findViewById(R.id.card_del_money);
        }
    }
}
