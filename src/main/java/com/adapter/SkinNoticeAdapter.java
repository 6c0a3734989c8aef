/*
 * Feeds one ListView with either user notices or system notices. The choice rests on mType: 1
 * means the user list and any other value means the system list. getCount, getItem and getView all
 * branch on the same mType, so the type and the list it selects must match. setData replaces the
 * lists and the type together and then refreshes the view. A user notice is wrapped in one of two
 * prefix/suffix string pairs chosen by its type code. A system notice shows its content unchanged.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.R;

import umich.skin.dao.vo.json.found.JsonSystemRetInfo;
import umich.skin.dao.vo.json.found.JsonSystemRetSingleInfo;
import umich.skin.dao.vo.json.found.JsonUserNoticeRetInfo;
import umich.skin.dao.vo.json.found.JsonUserNoticeSingleInfo;

public class SkinNoticeAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Read only when mType is not 1.
     */
    private JsonSystemRetInfo mSystemMsgList;
    /**
     * Read only when mType is 1.
     */
    private JsonUserNoticeRetInfo mUserMsgList;
    private int mType;
    
    /**
     * Loaded once in the constructor from resources. Pair 1 wraps user notices of type "01", and
     * pair 2 wraps every other type.
     */
    private String start1 = "";
    private String end1 = "";
    private String start2 = "";
    private String end2 = "";
    
    public SkinNoticeAdapter(Context context,
            JsonSystemRetInfo systemList,
            JsonUserNoticeRetInfo userList,int type)
    {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mSystemMsgList = systemList;
        mUserMsgList = userList;
        mType = type;
        
        start1 = mContext.getResources().getString(R.string.skin_found_notice_user_1);
        end1 = mContext.getResources().getString(R.string.skin_found_notice_result_1);
        
        start2 = mContext.getResources().getString(R.string.skin_found_notice_user_2);
        end2 = mContext.getResources().getString(R.string.skin_found_notice_result_2);
    }

    @Override
    public int getCount()
    {
        int count;
        if(mType == 1)
        {
            count = mUserMsgList.getMsgs().size();
        }
        else
        {
            count = mSystemMsgList.getMsgs().size();
        }
        
        return count;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns an element of whichever list mType selects, so its runtime type differs between
        // the two modes.
        return mType == 1 ? mUserMsgList.getMsgs().get(position) : mSystemMsgList
                .getMsgs().get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            holder = new ViewHolder();
            // Passing the parent with false gives the row the list's layout params without
            // attaching it here.
            convertView = inflater.inflate(R.layout.skin_found_notice_list_item,
                    parent, false);
            holder.txt_content = (TextView) convertView
                    .findViewById(R.id.txt_content);
            holder.txt_data = (TextView) convertView
                    .findViewById(R.id.txt_data);
            holder.img_go = (ImageView) convertView.findViewById(R.id.img_go);
            
            // The holder is stored as the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mType == 1)
        {
            JsonUserNoticeSingleInfo msg = mUserMsgList.getMsgs()
                    .get(position);
            String content = "";
            // For example, a type "01" message with content X shows start1 + X + end1. Any other
            // type code shows start2 + X + end2.
            if(msg.getType().equals("01"))
            {
                content = start1 + msg.getContent() + end1;
            }
            else
            {
                content = start2 + msg.getContent() + end2;
            }
            holder.txt_content.setText(content);
            // The time string is shown as received, with no formatting.
            holder.txt_data.setText(msg.getTime());
        }
        else
        {
            JsonSystemRetSingleInfo msg = mSystemMsgList.getMsgs()
                    .get(position);

            // System notices get no prefix or suffix.
            holder.txt_content.setText(msg.getContent());
            holder.txt_data.setText(msg.getTime());
        }

        return convertView;
    }
    
    public class ViewHolder
    {
        TextView txt_content;
        TextView txt_data;

        ImageView img_go;
    }
    
    /**
     * Swaps the data and the mode at once. notifyDataSetChanged makes the list call getCount and
     * getView again under the new type.
     */
    public void setData(JsonSystemRetInfo systemList,
            JsonUserNoticeRetInfo userList,int type)
    {
        mSystemMsgList = systemList;
        mUserMsgList = userList;
        mType = type;
        notifyDataSetChanged();
    }
}
