/*
 * Animates a view by rotating it about one axis through a fixed pivot, with the angle interpolated
 * each frame. The constructor fixes the axis, the angle range and the pivot. initialize creates
 * the Camera that applyTransformation uses to build each frame's matrix, so frames rely on
 * initialize having run first.
 */
package com.raldanor.mvp.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕 X/Y/Z 轴旋转的 3D 动画
 */
public class Rotate3dAnimation extends Animation {

    /** 绕 X 轴旋转 */
    public static final int ROLL_BY_X = 0;
    /** 绕 Y 轴旋转 */
    public static final int ROLL_BY_Y = 1;
    /** 绕 Z 轴旋转 */
    public static final int ROLL_BY_Z = 2;

    private final int mRollType;
    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private Camera mCamera;

    public Rotate3dAnimation(int rollType, float fromDegrees, float toDegrees, float centerX, float centerY) {
        mRollType = rollType;
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle is linear in the already interpolated time: going from 0 to 90 degrees at time
        // 0.5 gives 45.
        float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        mCamera.save();
        // Any rollType other than ROLL_BY_X or ROLL_BY_Y takes the default branch and rotates
        // about Z.
        switch (mRollType) {
            case ROLL_BY_X:
                mCamera.rotateX(degrees);
                break;
            case ROLL_BY_Y:
                mCamera.rotateY(degrees);
                break;
            default:
                mCamera.rotateZ(degrees);
                break;
        }
        mCamera.getMatrix(matrix);
        // restore undoes this frame's rotation, so the next frame starts from the saved state
        // instead of adding to it.
        mCamera.restore();
        // Moving the pivot to the origin before the rotation and back after it makes the view turn
        // about (centerX, centerY) instead of its top-left corner.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }
}
