/*
 * Lists the time zones from an XML resource, marks the one that equals the system zone, lets the
 * user tap another, and applies the choice when back is pressed. getTimezoneData fills the list
 * and sets currentTimezonePosition and timezoneSelected. initData then attaches the adapter and
 * scrolls to that index. The click listener moves the selection and updates both fields, which
 * onBackPressed reads.
 */
package com.valledor.uiset.activity.othersetting;

import android.content.res.XmlResourceParser;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valledor.data.bean.TimezoneInfo;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiset.adapter.ChoiceTimezoneAdapter;
import com.valledor.uiset.helper.TimeZoneUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 选择时区Activity
 */
public class ChoiceTimezoneActivity extends BaseActivity {
    /**
     * Element name read from the XML; other tags are skipped.
     */
    private static final String TIMEZONE = "timezone";
    private RecyclerView recyclerView;
    private List<TimezoneInfo> timezoneInfoList;
    /**
     * Index into timezoneInfoList of the chosen entry. It stays 0 when no entry matches, which is
     * why timezoneSelected guards its use.
     */
    private int currentTimezonePosition;
    /**
     * True once an entry matches the system zone or the user picks one.
     */
    private boolean timezoneSelected;

    @Override
    protected int layout() {
        return R.layout.activity_choice_timezone;
    }

    @Override
    protected String toolBarTitle() {
        return getString(R.string.select_timezone);
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    @Override
    protected void refreshUi(ParseDataBean parseDataBean, String cmd, String valueStr) {

    }

    @Override
    protected void setListener() {

    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
    }

    private void initData() {
        timezoneInfoList = new ArrayList<>();
        getTimezoneData();
        ChoiceTimezoneAdapter timezoneAdapter = new ChoiceTimezoneAdapter(timezoneInfoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(timezoneAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Scrolls to the matched zone, or to the top when nothing matched.
        recyclerView.scrollToPosition(currentTimezonePosition);
        timezoneAdapter.setOnItemClickListener((view, index, itemData, position) -> {
            // Tapping the selected row does nothing; with no row selected yet any tap selects.
            // setTimezone gets the old index, then the new one.
            if (!timezoneSelected || position != currentTimezonePosition) {
                timezoneAdapter.setTimezone(currentTimezonePosition, position);
                currentTimezonePosition = position;
                timezoneSelected = true;
            }
        });
    }

    /**
     * 获取时区数据
     */
    private void getTimezoneData() {
        // Current system zone id, compared with each entry's id.
        String timezone = TimeZoneUtil.getTimeZoneId();
        XmlResourceParser xmlResourceParser = getResources().getXml(R.xml.timezone);
        try {
            // 遍历整个xml结构
            while (xmlResourceParser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                // 判断当前事件是否为标签元素开始事件
                if (xmlResourceParser.getEventType() == XmlResourceParser.START_TAG) {
                    if (TIMEZONE.equals(xmlResourceParser.getName())) {
                        // Attribute 0 is taken as the id and attribute 1 is passed as
                        // TimezoneInfo's first argument, so the attribute order in the XML
                        // matters.
                        String id = xmlResourceParser.getAttributeValue(0);
                        // id等于系统时区，标志选中
                        if (id.equals(timezone)) {
                            // 记录当前时区id
                            timezoneInfoList.add(new TimezoneInfo(xmlResourceParser.getAttributeValue(1), id, TimeZoneUtil.getGmtTimezone(this, id), true));
                            // Index of the entry just added; if several entries match, the last
                            // one wins.
                            currentTimezonePosition = timezoneInfoList.size() - 1;
                            timezoneSelected = true;
                        } else {
                            timezoneInfoList.add(new TimezoneInfo(xmlResourceParser.getAttributeValue(1), id, TimeZoneUtil.getGmtTimezone(this, id), false));
                        }
                    }
                }
                xmlResourceParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            // The parser is closed whether parsing finished or failed; after a failure the list
            // keeps the entries read so far.
            xmlResourceParser.close();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Writes a zone only if one was matched or tapped, so with no match and no tap the system
        // zone stays as it is.
        if (timezoneSelected) {
            TimeZoneUtil.setTimeZone(this, timezoneInfoList.get(currentTimezonePosition).getId());
        }
    }
}
