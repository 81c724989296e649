/*
 * Bottom-anchored full-screen search dialog with two panels: an auto-complete and history list,
 * and a course result list. Typing filters the history list. Picking a history item or pressing
 * the keyboard's search action runs enterToSearch. That saves the text into the "search_history"
 * preferences, reloads the adapter's history, and, if a listener was given, hides the keyboard,
 * swaps to the result panel and passes the trimmed text on. The clear-history control wipes the
 * same preferences file and refreshes the list.
 */
package org.alvelia.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.alvelia.R;
import org.alvelia.adapter.PersonalCourseAdapter;
import org.alvelia.api.entity.BaseEntity;
import org.alvelia.search.SearchAutoAdapter;
import org.alvelia.search.SearchAutoData;

/**
 * The lint warning is suppressed because the fragment takes arguments through non-default
 * constructors.
 */
@SuppressLint("ValidFragment")
public class SearchDialog extends DialogFragment
        implements View.OnClickListener, BGAOnRVItemClickListener {

    /**
     * These view fields must not be private, because SearchDialog_ViewBinding assigns them
     * directly from the same package.
     */
    @BindView(R.id.popwindow_layout_search_auto_img_back)
    ImageView mImgBack;
    @BindView(R.id.popwindow_layout_search_auto_edit)
    EditText mSearchEdt;
    @BindView(R.id.popwindow_layout_search_auto_tv_cancel)
    TextView mTvCancle;
    @BindView(R.id.popwindow_layout_search_ly_clear_history)
    LinearLayout mLyClearHis;
    @BindView(R.id.popwindow_layout_search_auto_listview)
    ListView mLsv;
    @BindView(R.id.popwindow_layout_search_ly_content)
    LinearLayout mLySearchContent;
    @BindView(R.id.popwindow_layout_search_course_list_data)
    RecyclerView mRevResultData;

    private SearchAutoAdapter mSearchAutoAdapter;
    private List<BaseEntity> mList = new ArrayList<>();
    private PersonalCourseAdapter mAdapter;

    /**
     * Set only by the two-argument constructor. When null, a search still saves history but leaves
     * the panels unchanged and calls no listener.
     */
    private OnSearchListener onSearchListener;
    private String mSearchName = "";

    protected SearchDialog() {
    }

    public SearchDialog(String searchName) {
        this.mSearchName = searchName;
    }

    public SearchDialog(String searchName, OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
        this.mSearchName = searchName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent, title-less theme, together with the bottom gravity set in onCreateView,
        // gives the dialog its full-screen overlay look.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popwindow_layout_search, container);
        // Binding must happen before initView runs in onViewCreated, because every view field
        // stays null until then.
        ButterKnife.bind(this, view);

        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
    }


    private void initView(View view) {
        // The adapter is created here, so filtering and history calls only work after the view
        // exists.
        mSearchAutoAdapter = new SearchAutoAdapter(getActivity(), -1);
        mLsv.setAdapter(mSearchAutoAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRevResultData.setLayoutManager(layoutManager);

        // Listeners go on before the result adapter is attached; neither step depends on the
        // other.
        setListener();
        setAdapterData();
    }

    private void setListener() {
        mLsv.setOnItemClickListener(new OnSearchDataListener());
        mTvCancle.setOnClickListener(this);
        mLyClearHis.setOnClickListener(this);
        mImgBack.setOnClickListener(this);

        mSearchEdt.addTextChangedListener(new OnEdtSearchTxtChangeListener());
        mSearchEdt.setOnEditorActionListener(new OnEditorSearchActionListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popwindow_layout_search_auto_img_back:
            case R.id.popwindow_layout_search_auto_tv_cancel:
                dismiss();
                break;
            case R.id.popwindow_layout_search_ly_clear_history:
                clearSearchHistory();
                break;
        }
    }

    private void enterToSearch() {
        // History is saved before the adapter reloads it, so the new entry appears at once. The
        // same trimmed text is then kept as mSearchName.
        saveSearchHistory();
        mSearchAutoAdapter.initSearchHistory();
        //接口回调
        mSearchName = mSearchEdt.getText().toString().trim();

        if (onSearchListener != null) {
            mLySearchContent.setVisibility(View.GONE);
            mRevResultData.setVisibility(View.VISIBLE);
            //控制（隐藏）键盘
            InputMethodManager imm = (InputMethodManager) mSearchEdt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when an input method is active.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(mSearchEdt.getApplicationWindowToken(), 0);
            }
            onSearchListener.onSearch(mSearchName);
        }
    }

    private void setAdapterData() {
        mAdapter = new PersonalCourseAdapter(mRevResultData);
        mRevResultData.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

    }

    // 保存搜索历史
    private void saveSearchHistory() {
        // Text that is empty after trimming is neither saved nor stored.
        String text = mSearchEdt.getText().toString().trim();
        if (text.length() >= 1) {
            SharedPreferences sp = getActivity().getSharedPreferences("search_history",
                    Context.MODE_MULTI_PROCESS);
            String longhistory = sp.getString("search_history", "");
            // History is stored as one comma-joined string. split drops trailing empty pieces, so
            // "a,b," becomes [a, b].
            String[] tmpHistory = longhistory.split(",");
            ArrayList<String> history = new ArrayList<>(Arrays.asList(tmpHistory));
            if (history.size() > 0) {
                int i;
                // Only the first exact match is removed, then the text goes to the front.
                // Searching "b" with [a, b] gives [b, a], stored as "b,a,".
                for (i = 0; i < history.size(); i++) {
                    if (text.equals(history.get(i))) {
                        history.remove(i);
                        break;
                    }
                }
                history.add(0, text); // 加入历史记录
            }

            // 加入字符串
            if (history.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < history.size(); i++) {
                    sb.append(history.get(i) + ",");
                }
                // commit writes synchronously, so initSearchHistory, which runs right after, sees
                // the updated value.
                sp.edit().putString("search_history", sb.toString()).commit();
            } else {
                sp.edit().putString("search_history", text + ",").commit();
            }
        }
    }

    /**
     * 清空搜索记录
     */
    private void clearSearchHistory() {
        SharedPreferences sp = getActivity().getSharedPreferences("search_history",
                Context.MODE_MULTI_PROCESS);
        // Clears every key in the "search_history" file, not just the history key.
        sp.edit().clear().commit();
        // 刷新数据
        mSearchAutoAdapter.initSearchHistory();
        // Filtering with an empty query refreshes the shown list after the reload.
        mSearchAutoAdapter.performFiltering("");
    }


    class OnSearchDataListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The chosen entry's content is written into the edit field first, because
            // enterToSearch reads the query from that field.
            SearchAutoData data = (SearchAutoData) mSearchAutoAdapter.getItem(position);
            mSearchEdt.setText(data.getContent());
            enterToSearch();
        }

    }

    class OnEdtSearchTxtChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filters on each change with the full current text, not just the changed part.
            mSearchAutoAdapter.performFiltering(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }


    class OnEditorSearchActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean ret = false;
            switch (actionId) {
                // Only the search action runs a query.
                case EditorInfo.IME_ACTION_SEARCH:
                    enterToSearch();
                    ret = true;
                    break;
                // Go is consumed without searching. Every other action returns false and falls
                // through to default handling.
                case EditorInfo.IME_ACTION_GO:
                    ret = true;
                    break;

            }
            return ret;
        }
    }


    public interface OnSearchListener {

        void onSearch(String searchName);
    }


}
