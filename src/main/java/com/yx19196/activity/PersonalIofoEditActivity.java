/*
 * Edit screen for a user profile that binds its input views and exposes them, with the dialog and
 * head bitmap, through getters and setters, and hands itself to a PersonalInfoEditListener.
 * pickPhoto and Camera create a new timestamped jpg path under FileUtils.getPhotoPath(), keep it
 * in takePhotoSavePath, and start the picker or camera with request code PICKPHOTO or CAMERA.
 * onActivityResult passes those results to PhotoUtil for a follow-up step that reports back under
 * code_zoom. When code_zoom returns, the image at takePhotoSavePath is decoded into head and
 * displayed. takePhotoSavePath is also kept in the saved instance state, so the chain survives the
 * activity being recreated.
 */
package com.yx19196.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sobot.chat.R;
import com.yx19196.listener.PersonalInfoEditListener;
import com.raldanor.mvp.utils.FileUtils;
import com.raldanor.mvp.utils.PhotoUtil;
import com.yx19196.view.LoadingDialog;

import java.io.File;

public class PersonalIofoEditActivity extends BaseActivity {
	private RelativeLayout myHeadLayout;
	private LinearLayout addressLayout;
	private LinearLayout birthdayLayout;
	private LoadingDialog dialog;
	private EditText etNick;
	private EditText etPhone;
	private EditText etName;
	private EditText etEmail;
	private EditText etAddress;
	private TextView tvAddress;
	private ImageView ivHead;
	/**
	 * This is the target file from the most recent pickPhoto or Camera call.
	 */
	private File file;
	private TextView  tvBirthday;
	private Bitmap head;
	private Button btnSave;
	private String headUrl;//保存头像的网络地址
	private String takePhotoSavePath;//保存图片的路径
	/**
	 * PICKPHOTO and CAMERA are the request codes for the first step, and code_zoom is the code for
	 * the follow-up step. The 200 width and height are the size arguments passed to PhotoUtil.
	 */
	public static final int PICKPHOTO = 1;
	public static final int CAMERA = 2;
	public static final int width = 200;
	public static final int height = 200;
	public static final int code_zoom = 100;
	PersonalInfoEditListener editListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sobot_list_item_skill);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//软键盘弹出时调整界面大小
		initTitle();
		initView();
		// The dialog and listener are created after initView, so the views are already bound when
		// the listener receives this activity.
		dialog=new LoadingDialog(this);
		editListener=new PersonalInfoEditListener(PersonalIofoEditActivity.this);
		// The photo path is restored because the activity can be recreated while another app is in
		// front. The returning result must still find the file named before the launch.
		if(savedInstanceState != null)
		{
			takePhotoSavePath=savedInstanceState.getString("takePhotoSavePath");
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// This key must match the one read in onCreate.
		outState.putString("takePhotoSavePath", takePhotoSavePath);
	}
	
	
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, and takePhotoSavePath keeps the path set by the
		// last pickPhoto or Camera call.
		if(resultCode == RESULT_OK)
		{
			switch(requestCode)
			{
				case code_zoom:
					// Reads the file the follow-up step wrote at takePhotoSavePath, passing 1000
					// and 1000 as the size arguments. The bitmap is kept in head and shown in
					// ivHead.
					head=PhotoUtil.getLocalImage(new File(takePhotoSavePath), 1000, 1000);
					ivHead.setImageBitmap(head);
					break;
				case PICKPHOTO:			
					// Forwards the picked image together with the same target path, asking
					// PhotoUtil to continue under code_zoom.
					PhotoUtil.onPhotoFromPick(this,code_zoom,takePhotoSavePath, data,width,height,1,true);
					break;
				case CAMERA:	
					// The path returned by PhotoUtil replaces takePhotoSavePath, so the code_zoom
					// branch reads whatever file it names.
					takePhotoSavePath=PhotoUtil.onPhotoFromCamera(this, code_zoom, takePhotoSavePath, width, height, 1, true);		
					break;
			}
		}
	}
	
	public void pickPhoto()	
	{
		// The file name uses the current time in milliseconds, so each call normally gets a new
		// file. Two calls within the same millisecond would share a name.
		file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis()+".jpg");
	    takePhotoSavePath=file.getAbsolutePath();
		PhotoUtil.pickPhoto(PersonalIofoEditActivity.this,PICKPHOTO,file);
	}

	public void Camera()
	{
		// Same path scheme as pickPhoto, but this one launches the camera under the CAMERA code.
		file = new File(FileUtils.getPhotoPath(), System.currentTimeMillis()+".jpg");
	    takePhotoSavePath=file.getAbsolutePath();
		PhotoUtil.takePhoto(PersonalIofoEditActivity.this,CAMERA,file);		
	}
	
	

	/**
	 * Most views are bound through their setters, so the same fields are also reachable through
	 * the public getters.
	 */
	private void initView() {
		ivHead=(ImageView)findViewById(R.string.sobot_confirm_forward_to);
		setMyHeadLayout((RelativeLayout) findViewById(R.string.sobot_recoding_fail));
		setAddressLayout((LinearLayout) findViewById(R.string.sobot_em_user_remove));
		setEtNick((EditText) findViewById(R.string.sobot_logout));
		setBirthdayLayout((LinearLayout) findViewById(R.string.sobot_exit_group_hint));
		setTvBirthday((TextView) findViewById(R.string.sobot_dissolution_group_hint));
		setTvAddress((TextView) findViewById(R.string.sobot_welcome));
		setEtAddress((EditText) findViewById(R.string.sobot_submit));
		setEtPhone((EditText) findViewById(R.string.sobot_exit_group));
		setEtName((EditText) findViewById(R.string.sobot_logout_hint));
		setEtEmail((EditText) findViewById(R.string.sobot_connect_conflict));		
		btnSave=(Button)findViewById(R.string.sobot_question);
	}
	
	private void initTitle() {
		setTitle("个人信息");
	}

	/**
	 * Builds a crop intent. The aspect ratio is set only when y is above 0, and scaling is
	 * requested only when x equals y. With x=1 and y=1 the crop is square and scaled; with y=0 no
	 * ratio is sent. Because return-data is false, the cropped JPEG is written to outUri instead
	 * of being returned in the Intent, and the result arrives in onActivityResult under code.
	 */
	public void cropPhoto( Uri uri, Uri outUri, int x, int y,int code)   
    {   
        Intent intent = new Intent("com.android.camera.action.CROP");   
        intent.setDataAndType(uri, "image/*");   
        intent.putExtra("crop", "true");   
        if(y>0){
        	
	        //设置截图框的宽高比
	        intent.putExtra("aspectX", x);
	        intent.putExtra("aspectY", y);
        }
        //是否放大，false则以最小边为基准缩小
        intent.putExtra("scale", x == y);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("return-data", false);   
        intent.putExtra("outputFormat",Bitmap.CompressFormat.JPEG.toString());   
        intent.putExtra("noFaceDetection", true);   
        startActivityForResult(intent, code);   
    }


	public RelativeLayout getMyHeadLayout() {
		return myHeadLayout;
	}


	public void setMyHeadLayout(RelativeLayout myHeadLayout) {
		this.myHeadLayout = myHeadLayout;
	}


	public LinearLayout getAddressLayout() {
		return addressLayout;
	}


	public void setAddressLayout(LinearLayout addressLayout) {
		this.addressLayout = addressLayout;
	}


	public TextView getTvAddress() {
		return tvAddress;
	}


	public void setTvAddress(TextView tvAddress) {
		this.tvAddress = tvAddress;
	}


	public EditText getEtNick() {
		return etNick;
	}


	public void setEtNick(EditText etNick) {
		this.etNick = etNick;
	}


	public EditText getEtPhone() {
		return etPhone;
	}


	public void setEtPhone(EditText etPhone) {
		this.etPhone = etPhone;
	}


	public EditText getEtName() {
		return etName;
	}


	public void setEtName(EditText etName) {
		this.etName = etName;
	}


	public EditText getEtAddress() {
		return etAddress;
	}


	public void setEtAddress(EditText etAddress) {
		this.etAddress = etAddress;
	}


	public EditText getEtEmail() {
		return etEmail;
	}


	public void setEtEmail(EditText etEmail) {
		this.etEmail = etEmail;
	}


	public LinearLayout getBirthdayLayout() {
		return birthdayLayout;
	}


	public void setBirthdayLayout(LinearLayout birthdayLayout) {
		this.birthdayLayout = birthdayLayout;
	}


	/**
	 * headUrl is never assigned in this class except through setHeadUrl.
	 */
	public String getHeadUrl() {
		return headUrl;
	}


	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}


	public TextView getTvBirthday() {
		return tvBirthday;
	}


	public void setTvBirthday(TextView tvBirthday) {
		this.tvBirthday = tvBirthday;
	}


	public LoadingDialog getDialog() {
		return dialog;
	}


	public void setDialog(LoadingDialog dialog) {
		this.dialog = dialog;
	}


	/**
	 * head stays null until a code_zoom result has been decoded.
	 */
	public Bitmap getHead() {
		return head;
	}


	public void setHead(Bitmap head) {
		this.head = head;
	}


	public ImageView getIvHead() {
		return ivHead;
	}


	public void setIvHead(ImageView ivHead) {
		this.ivHead = ivHead;
	}


	public Button getBtnSave() {
		return btnSave;
	}


	public void setBtnSave(Button btnSave) {
		this.btnSave = btnSave;
	}
	
}
