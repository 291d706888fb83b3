/*
 * Adapts the Slider change callback to SettingsActivity.sliderSegundosCambiado, adding the binding
 * captured at construction so the handler gets it along with the slider, the new value and whether
 * the user moved it.
 */
package com.galtatia.bingors;

import com.galtatia.bingors.databinding.SettingsAutomaticoBinding;
import com.google.android.material.slider.Slider;

/**
 * Forwards each Slider value change to SettingsActivity.sliderSegundosCambiado, with the
 * SettingsAutomaticoBinding bindingAutomatico captured at construction.
 */
public final class SliderSegundosListener implements Slider.OnChangeListener {
    public final SettingsActivity activity;
    public final SettingsAutomaticoBinding bindingAutomatico;

    public SliderSegundosListener(SettingsActivity settingsActivity, SettingsAutomaticoBinding settingsAutomaticoBinding) {
        this.activity = settingsActivity;
        this.bindingAutomatico = settingsAutomaticoBinding;
    }

    @Override // com.google.android.material.slider.BaseOnChangeListener
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Runs both when the user drags and when code sets the value; fromUser goes through
        // unchanged so the handler can tell which.
        this.activity.sliderSegundosCambiado(this.bindingAutomatico, slider, value, fromUser);
    }
}
