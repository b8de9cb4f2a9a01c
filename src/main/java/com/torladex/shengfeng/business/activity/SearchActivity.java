/*
 * Search screen that hides the toolbar, opens the soft keyboard on entry and shows the clear icon
 * only while the field has text. The keyboard's search action strips every space from the input.
 * If nothing is left it shows a toast; otherwise it hides the keyboard. searchStr keeps the last
 * value read from the field. The clear icon empties the field, and the cancel text closes the
 * screen.
 */
package com.torladex.shengfeng.business.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torladex.shengfeng.R;
import com.torladex.shengfeng.baseui.BaseActivity;
import com.torladex.shengfeng.business.util.SoftInputUtils;

public class SearchActivity extends BaseActivity  {
    @BindView(R.id.rlv_search_result)
    RecyclerView rvContact;
    @BindView(R.id.iv_search_clear)
    ImageView ivClear;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_result)
    TextView tvResult;
    @BindView(R.id.tv_search_result_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_search_cancel)
    TextView tvCancel;

    /**
     * Read from the "type" extra in initView, which replaces this default with -1 when the extra
     * is absent.
     */
    private int type = 0;
    private String searchStr = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("type",-1);
        // The toolbar is hidden because this layout has its own cancel control.
        getToolbar().setVisibility(View.GONE);

        // The keyboard opens as soon as the screen is created, with the search field focused.
        SoftInputUtils.showInput(this,etSearch);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The field's current text decides visibility. For example, deleting the last
                // character gives an empty string, which hides the clear icon.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    // replace removes every space, not just the ends. For example, "a b" becomes
                    // "ab" and "   " becomes empty, which triggers the toast.
                    searchStr = etSearch.getText().toString().replace(" ","");
                    if(searchStr == null || "".equals(searchStr)) {
                        Toast.makeText(SearchActivity.this, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
                    }else{
                        SoftInputUtils.hiddenInput(SearchActivity.this,etSearch);
                    }
                    // Returning true consumes the search action. Other editor actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_search_clear, R.id.tv_search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                // Setting empty text fires onTextChanged, which hides the clear icon again.
                etSearch.setText("");
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
            default:
                break;
        }
    }

}
