/*
 * Edits either the nickname or the real name, chosen by the type passed to init, and hands the
 * trimmed result to a ChangeNameCallBack. afterActivityCreate fills the field from the UserInfo,
 * puts the cursor at the end and installs a watcher that caps the text at 14 GB2312 bytes. Commit
 * trims the text and checks it with strVerifyRule. Only then does it call back and dismiss; blank
 * input just dismisses.
 */
package com.raldanor.mvp.module.mine.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseDialogFragment;
import com.raldanor.mvp.module.cb.ChangeNameCallBack;
import com.raldanor.mvp.utils.ToastUtils;
import com.yx19196.yllive.R;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameChangeDialog extends BaseDialogFragment {

    @BindView(R.id.tv_edit_name)
    public EditText mEtName;
    @BindView(R.id.tv_useredit_commit)
    public TextView mTvCommit;
    UserInfo mUserInfo;
    private Context mContext;
    private int mType;
    private ChangeNameCallBack mNameCallBack;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_name;
    }

    /**
     * Must run before the view is created, because afterActivityCreate reads the type and, for
     * type 1 or 2, calls methods on userInfo.
     */
    public void init(Context context, int type, UserInfo userInfo, ChangeNameCallBack changeNameCallBack) {
        mContext = context;
        mType = type;
        mUserInfo = userInfo;
        mNameCallBack = changeNameCallBack;
    }

    @Override
    protected void afterActivityCreate() {
        setAttributes(11, 11, Gravity.CENTER);
        mImgBack.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
        if (isNewSkin && !isChannel) {
            mTvCommit.setBackgroundResource(R.drawable.background_download_nomal_skin);
        } else {
            mTvCommit.setBackgroundResource(R.drawable.background_download_nomal);
        }

        // Type 1 edits the nickname and type 2 the real name. Any other value leaves the hint,
        // title and text as the layout defines them.
        if (mType == 1) {
            mEtName.setHint("请输入昵称");
            mTvTitle.setText("修改昵称");
            mEtName.setText(mUserInfo.getNickname());
        } else if (mType == 2) {
            mEtName.setHint("请输入真实姓名");
            mTvTitle.setText("修改姓名");
            mEtName.setText(mUserInfo.getRealname());
        }
        Editable etext = mEtName.getText();
        Selection.setSelection(etext, etext.length());

        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最大限制 14个字节（gb2312）
                int lenMax = 14;
                try {
                    String name = s.toString();
                    // Encoding to GB2312 and decoding as ISO-8859-1 yields one char per byte, so
                    // length2 is the byte count: an ASCII letter counts 1 and a common Chinese
                    // character counts 2.
                    String strLength = new String(name.getBytes("gb2312"), "iso-8859-1");
                    int length2 = strLength.length();
                    // Over the cap, the loop adds up bytes per character until the total passes 14
                    // and keeps only the characters before that one. Example: eight Chinese
                    // characters make 16 bytes. The running total reaches 16 at the eighth, so
                    // len1 is 8, and the text is cut to its first 7 characters with the filter set
                    // to 7.
                    if (length2 > lenMax) {
                        int len1 = 0;
                        int len2 = 0;
                        for (int i = 0; i < name.length(); i++) {
                            char c = name.charAt(i);
                            String strChar = "" + c;
                            String temp1 = new String(strChar.getBytes("gb2312"), "iso-8859-1");
                            len1++;
                            len2 += temp1.length();
                            if (len2 > lenMax) {
                                mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len1 - 1)});
                                String newStr = name.substring(0, len1 - 1);
                                mEtName.setText(newStr);
                                Editable etext = mEtName.getText();
                                Selection.setSelection(etext, etext.length());
                                break;
                            }
                        }
                    } else {
                        // Within the cap, the filter goes back to 14 characters, which lifts a
                        // tighter one set after an earlier cut.
                        mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenMax)});
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.tv_useredit_commit})
    public void commit(View v) {
        String name = mEtName.getText().toString();
        // Blank or whitespace-only input closes the dialog without calling back.
        if (name != null && name.trim().length() > 0) {
            name = name.trim();
            mEtName.setText(name);
            Editable etext = mEtName.getText();
            Selection.setSelection(etext, etext.length());
            if (!strVerifyRule(name)) {
                ToastUtils.showToast("不能出现特殊字符，不以数字开头");
                return;
            }
            if (mNameCallBack != null) {
                mNameCallBack.newTextName(name);
            }
            dismiss();
        } else {
            dismiss();
            return;
        }
    }

    //判断特殊字符
    public boolean strVerifyRule(String str) {
        // The first character must be a Latin letter or a CJK character in U+4E00 to U+9FA5, and
        // the rest may also be digits, spaces or underscores. Example: "ab_2" passes, "2ab" fails
        // on its first character, "a-b" fails on the hyphen, and an empty string fails.
        String rule = "^[a-zA-Z\\u4e00-\\u9fa5][a-zA-Z0-9 _\\u4e00-\\u9fa5]*$";
        Pattern pattern;
        CharSequence inputStr = str;
        pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

}
