/* Stand-in for the QuadFlask colour picker (not served): a small working picker. */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel: the angle gives the hue (red at the right, going clockwise), the distance from
 * the centre the saturation, in `density` rings; the lightness comes from the slider. Opaque.
 */
public class ColorPickerView extends View {
  /**
   * The library's enum also has FLOWER, but this stub offers only CIRCLE.
   */
  public enum WHEEL_TYPE { CIRCLE }

  private final float[] hsv = {0f, 0f, 1f};
  private int density = 10;
  private OnColorSelectedListener listener;
  private final Paint wheel = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Has only a Context constructor, so unlike the library's view it cannot be inflated from a
   * layout XML.
   */
  public ColorPickerView(Context context) {
    super(context);
    marker.setStyle(Paint.Style.STROKE);
    marker.setStrokeWidth(4f);
  }

  public void setDensity(int density) {
    this.density = Math.max(2, density);
  }

  public void setOnColorSelectedListener(OnColorSelectedListener listener) {
    this.listener = listener;
  }

  public void setColor(int color) {
    Color.colorToHSV(color, hsv);
    invalidate();
  }

  public int getSelectedColor() {
    return Color.HSVToColor(hsv);
  }

  /** Lightness from 0 (black) to 1. */
  public void setLightness(float value) {
    hsv[2] = value;
    invalidate();
  }

  public float getLightness() {
    return hsv[2];
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = MeasureSpec.getSize(widthMeasureSpec);
    // at most 240dp, and half the screen height, so that the sliders and buttons fit below it
    int side = Math.min((int) (240 * getResources().getDisplayMetrics().density),
        getResources().getDisplayMetrics().heightPixels / 2);
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) side = Math.min(side, w);
    setMeasuredDimension(side, side);
  }

  private float radius() {
    return Math.min(getWidth(), getHeight()) / 2f;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
    if (r <= 0) return;
    int[] hues = new int[7];
    for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[] {i * 60f % 360f, 1f, 1f});
    wheel.setShader(new ComposeShader(new SweepGradient(cx, cy, hues, null),
        new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP),
        PorterDuff.Mode.SRC_OVER));
    canvas.drawCircle(cx, cy, r, wheel);
    shade.setColor(Color.argb(Math.round((1f - hsv[2]) * 255), 0, 0, 0));
    canvas.drawCircle(cx, cy, r, shade);
    double a = Math.toRadians(hsv[0]);
    float mx = cx + (float) Math.cos(a) * hsv[1] * r, my = cy + (float) Math.sin(a) * hsv[1] * r;
    marker.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
    canvas.drawCircle(mx, my, 12f, marker);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float r = radius();
    if (r <= 0) return false;
    float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
    float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
    hsv[0] = hue < 0 ? hue + 360f : hue;
    float rings = density - 1;
    hsv[1] = Math.round(Math.min(1f, (float) Math.hypot(dx, dy) / r) * rings) / rings;
    invalidate();
    if (event.getAction() == MotionEvent.ACTION_UP) {
      performClick();
      if (listener != null) listener.onColorSelected(getSelectedColor());
    }
    return true;
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }
}
