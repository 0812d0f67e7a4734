/*
 * Lists dispensaries with a logo, name, collapsible synopsis and a pager of header images that
 * advances itself. createView binds a row, builds a DisneyImageAdapter from the item's
 * comma-separated image field, and starts the pager far from position 0 so it can be swiped in
 * both directions. Auto-advance runs on messages posted to one Handler, each message carrying the
 * pager to move. Nothing here starts that cycle until a pager is first touched and released.
 * Touching any pager removes every pending message, and lifting or cancelling the touch queues a
 * new one. Taps on the in-shop view go to the listener set with setDispenSaryOL, by position.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;
import com.torrivio.jining.databean.DispenSaryListBean;

import java.util.List;

public class DispenSaryAdapter extends MyBaseAdapter<DispenSaryListBean> {

    private Context context;
    /**
     * This is the same list handed to the base class; the field lets createView and the touch
     * listener read items and the size directly.
     */
    List<DispenSaryListBean> dataList;
    setOnclick clickListener;
    public DispenSaryAdapter(Context context, List<DispenSaryListBean> list) {
        super(list);
        this.context=context;
        this.dataList=list;
    }

    /**
     * Delay between page advances, in milliseconds.
     */
    private final int autoScrollDelay=3000;
    /**
     * Always holds the holder from the most recent createView call. The bind code in createView
     * works on this holder.
     */
    ViewHolder currentHolder=null;
    public void setDispenSaryOL(setOnclick clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Each message moves the pager it carries forward one page and queues the next message. Once
     * started, it keeps cycling until its messages are removed or its pager has left the window
     * (the screen is gone, or a reload replaced this adapter).
     */
    private Handler autoScrollHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Both senders put the ViewPager in obj: the handler re-queues its own pager, and the
            // touch listener passes the touched view, which is mNews.
            ViewPager pager = (ViewPager) msg.obj;
            // Returning here without re-queueing ends this pager's cycle.
            if (!pager.isAttachedToWindow()) return;
            int currentItem = pager.getCurrentItem();
            // No wrap-around is needed, because the pager's adapter reports Integer.MAX_VALUE
            // pages.
            pager.setCurrentItem(++currentItem);
            // 每隔3秒钟发送一个延时消息
            autoScrollHandler.sendMessageDelayed(autoScrollHandler.obtainMessage(0, pager),autoScrollDelay);
        };
    };
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {

        if(convertView==null){
            convertView=View.inflate(context, R.layout.item_dispensary,null);
            currentHolder=new ViewHolder(convertView);
            convertView.setTag(currentHolder);
        }else{
            currentHolder= (ViewHolder) convertView.getTag();
        }
        final DispenSaryListBean dispenSaryListBean = getItem(position);
        currentHolder.txtName.setText(dispenSaryListBean.name);
        currentHolder.txtInfo.setText(dispenSaryListBean.synopsis);
        // The click listener captures this final copy, because currentHolder will point to another
        // row's holder by the time the tap happens.
        final ViewHolder holder = currentHolder;
        currentHolder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setSingleLine(true) collapses the text and false expands it. When expanded is
                // true, the tap collapses the text and shows the down arrow; otherwise it expands
                // the text and shows the up arrow. The flag is then flipped.
                holder.txtInfo.setSingleLine(expanded);
                if (expanded){
                    holder.img_arrow.setBackgroundResource(R.drawable.icon_arrow_down);
                }else{
                    holder.img_arrow.setBackgroundResource(R.drawable.icon_arrow_up);
                }
                expanded=!expanded;
            }
        });

        Glide.with(context).load(dataList.get(position).logo).dontAnimate().placeholder(R.drawable.radio_true).into(currentHolder.imgLogo);
        currentHolder.txtInshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClicked(position);
            }
        });
        // For example, "a.jpg,b.jpg" gives two URLs, so the pager alternates between two images.
        String[] imageHeaders = dataList.get(position).image.split(",");
        DisneyImageAdapter disneyImageAdapter = new DisneyImageAdapter(context, imageHeaders);
        currentHolder.mNews.setAdapter(disneyImageAdapter);
        // Starting at 300 leaves 300 pages to swipe back through. With 3 images, 300 % 3 = 0, so
        // the first image is shown.
        currentHolder.mNews.setCurrentItem(300,true);
        disneyImageAdapter.notifyDataSetChanged();
        currentHolder.mNews.setOnTouchListener(new View.OnTouchListener() {
            private float rawDownX;
            private float rawDownY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        rawDownX = event.getRawX();
                        rawDownY = event.getRawY();
                        // Passing null removes every pending message on this handler, so no pager
                        // in the list advances while a finger is down.
                        autoScrollHandler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_UP:
                        // A release at exactly the down coordinates counts as a tap. Its only
                        // effect is to return early when the list is empty; otherwise control
                        // falls through into ACTION_CANCEL.
                        if (event.getRawX() == rawDownX && event.getRawY() == rawDownY) {
                            if (dataList.size() == 0)
                                return false;
                        }
                    // Reached for ACTION_UP by fall-through and for ACTION_CANCEL directly; it
                    // restarts the cycle for the touched pager after one delay.
                    case MotionEvent.ACTION_CANCEL:
                        if (dataList.size() > 0) {
                            autoScrollHandler.sendMessageDelayed(autoScrollHandler.obtainMessage(0, v), autoScrollDelay);
                        }
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
        return convertView;
    }
    /**
     * A single flag for the whole adapter, read and flipped by every row's info click listener.
     */
    boolean expanded;
    static class ViewHolder {
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_info)
        TextView txtInfo;
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.txt_inshop)
        TextView txtInshop;
        @BindView(R.id.img_arrow)
        ImageView img_arrow;
        @BindView(R.id.vp_news)
        ViewPager mNews;
        @BindView(R.id.ll_info)
        RelativeLayout llInfo;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the position of the row whose in-shop view was tapped.
     */
    public interface setOnclick{
        void onClicked(int position);
    }
}
