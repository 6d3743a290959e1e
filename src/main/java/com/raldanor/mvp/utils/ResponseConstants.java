/*
 * Integer codes for request outcomes and for photo-editing steps. Both groups use the values 1 to
 * 3, so a code only has meaning inside its own group.
 */
package com.raldanor.mvp.utils;

public class ResponseConstants {
    public final static int REQUEST_SUCCESS = 1;//请求成功
    public final static int REQUEST_FAIL = 2;//请求失败
    public final static int REQUEST_CANCEL = 3;//请求取消

    public final static int EDIT_PHOTO_PICKPHOTO = 1;
    public final static int EDIT_PHOTO_CAMERA = 2;
    public final static int EDIT_PHOTO_CODE_ZOOM = 3;//拍照后裁剪

}
