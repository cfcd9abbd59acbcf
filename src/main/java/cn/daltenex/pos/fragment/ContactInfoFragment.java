/*
 * Shows one contact's details, loaded by id, and lets the user copy the registered name and phone.
 * initView calls getContactInfo with the company id from PosCommonHelper and this fragment's
 * contactId. On success, bindContact fills every text view through safeText. An
 * "update_contact_success" event on rxManager runs the same fetch again, so edits made elsewhere
 * show up here. The show-more checkbox hides or shows the name, mobile and age rows after
 * bindContact has first set their visibility from the registration data.
 */
package cn.daltenex.pos.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltenex.pos.R;
import cn.daltenex.pos.api.RetrofitManager;
import cn.daltenex.pos.bean.ContactData;
import cn.daltenex.pos.common.PosCommonHelper;
import cn.daltenex.pos.common.rx.LoadingSubscriber;
import cn.daltenex.pos.common.tools.TextViewUtils;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.ResultBean;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.ClipboardUtils;

public class ContactInfoFragment extends BaseFragment {


    @BindView(R.id.tv_name)
    TextView tv_name;
    
    @BindView(R.id.tv_wx_nickname)
    TextView tv_wx_nickname;

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    
    @BindView(R.id.tv_email)
    TextView tv_email;
    
    @BindView(R.id.tv_company)
    TextView tv_company;
    
    @BindView(R.id.tv_position)
    TextView tv_position;
    
    @BindView(R.id.tv_address)
    TextView tv_address;
    
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    
    /**
     * Its checked state drives onShowMoreChanged.
     */
    @BindView(R.id.cb_show_more)
    CheckBox cb_show_more;

    /**
     * rl_reg, rl_name, rl_mobile, rl_age and v_line make up the registration block whose
     * visibility bindContact sets together.
     */
    @BindView(R.id.rl_reg)
    RelativeLayout rl_reg;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.rl_mobile)
    RelativeLayout rl_mobile;
    @BindView(R.id.rl_age)
    RelativeLayout rl_age;
    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.tv_reg_name)
    TextView tv_reg_name;
    @BindView(R.id.tv_reg_mobile)
    TextView tv_reg_mobile;
    @BindView(R.id.tv_age)
    TextView tv_age;


    /**
     * Id of the contact to show; set only through newInstance and sent with every getContactInfo
     * call.
     */
    private String contactId;
    
    private boolean editable;


    private void bindContact(ContactData data){
        // The block is shown when either regName or regPhone is non-empty. For example, a name
        // with an empty phone still shows it; only when both are empty are all five views hidden.
        boolean show_more=!TextUtils.isEmpty(data.regName)||!TextUtils.isEmpty(data.regPhone);
        TextViewUtils.setVisible(rl_reg,show_more);
        TextViewUtils.setVisible(rl_name,show_more);
        TextViewUtils.setVisible(rl_mobile,show_more);
        TextViewUtils.setVisible(rl_age,show_more);
        TextViewUtils.setVisible(v_line,show_more);

        // Every field is filled, including those in hidden rows, so showing a row later through
        // the checkbox reveals current data.
        TextViewUtils.setTextString(tv_reg_name,safeText(data.regName));
        TextViewUtils.setTextString(tv_reg_mobile,safeText(data.regPhone));
        TextViewUtils.setTextString(tv_age,safeText(data.age));

        TextViewUtils.setTextString(tv_wx_nickname,safeText(data.nickname));
        TextViewUtils.setTextString(tv_name,safeText(data.name));
        TextViewUtils.setTextString(tv_mobile,safeText(data.phone));
        TextViewUtils.setTextString(tv_sex,safeText(data.sex));
        TextViewUtils.setTextString(tv_birthday,safeText(data.birthday));
        TextViewUtils.setTextString(tv_email,safeText(data.email));
        TextViewUtils.setTextString(tv_company,safeText(data.company));
        TextViewUtils.setTextString(tv_position,safeText(data.post));
        TextViewUtils.setTextString(tv_address,safeText(data.area));
        TextViewUtils.setTextString(tv_detail_address,safeText(data.address));
        TextViewUtils.setTextString(tv_remark,safeText(data.content));
    }

    /**
     * Sets contactId and editable directly on the new instance before it is attached.
     */
    public static ContactInfoFragment newInstance(String contactId,boolean editable){
        ContactInfoFragment fragment=new ContactInfoFragment();
        fragment.contactId=contactId;
        fragment.editable=editable;
        return fragment;
    }

    @OnClick({R.id.tv_copy_name,R.id.tv_copy_mobile})
    void click(View v){
        switch (v.getId()){
            case R.id.tv_copy_name:
                ClipboardUtils.copy(TextViewUtils.getText(tv_reg_name));
                break;
            case R.id.tv_copy_mobile:
                ClipboardUtils.copy(TextViewUtils.getText(tv_reg_mobile));
                break;
        }
        // Sits after the switch, so the confirmation toast appears for both copy buttons.
        showToast("复制成功");
    }

    private void initListeners(){
        // Registered through rxManager so it belongs to the fragment's subscriptions; the Boolean
        // payload is not examined.
        rxManager.on("update_contact_success",(Boolean success)->onUpdateSuccess(success));

        // The handler changes only the name, mobile and age rows; rl_reg and v_line keep the
        // visibility bindContact gave them.
        cb_show_more.setOnCheckedChangeListener((button,isChecked)->onShowMoreChanged(button,isChecked));
    }

    private void onShowMoreChanged(CompoundButton button,boolean isChecked){
        //isChecked为选中状态时隐藏姓名/手机号
        TextViewUtils.setVisible(rl_name,!isChecked);
        TextViewUtils.setVisible(rl_mobile,!isChecked);
        // The age row follows the same rule as name and mobile.
        TextViewUtils.setVisible(rl_age,!isChecked);
    }

    private void loadContact(){
        // The shop id from PosCommonHelper is sent together with contactId to scope the lookup.
        String shopId= PosCommonHelper.getInstance().getCompanyId();
        rxManager.add(RetrofitManager.getDefaultService()
                .getContactInfo(shopId,contactId)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber<ResultBean<ContactData>>(){
                    @Override
                    protected void onSuccess(ResultBean<ContactData> rs) {
                        // A null response leaves the views as they were; otherwise rs.results is
                        // bound.
                        if(rs!=null){
                            bindContact(rs.results);
                        }
                    }
                    
                }));
    }

    @Override
    protected void initView() {
        // Starts the first fetch, then registers the listeners; the update listener calls the same
        // loadContact to refresh.
        prepare();
        loadContact();
        initListeners();
    }

    private void prepare(){

    }

    /**
     * Any update event triggers a refetch, whether its value is true or false.
     */
    private void onUpdateSuccess(Boolean success){
        loadContact();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_contact_info;
    }
}
