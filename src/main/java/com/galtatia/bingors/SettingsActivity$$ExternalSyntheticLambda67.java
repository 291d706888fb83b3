package com.galtatia.bingors;

import com.galtatia.bingors.databinding.SettingsAutomaticoBinding;
import com.google.android.material.slider.Slider;

/**
 * Forwards each Slider value change to SettingsActivity's mostrarMenuv2 handler 50, with the
 * SettingsAutomaticoBinding f$1 captured at construction. f is the new value; z is whether the
 * user made the change.
 */
public final /* synthetic */ class SettingsActivity$$ExternalSyntheticLambda67 implements Slider.OnChangeListener {
    public final /* synthetic */ SettingsActivity f$0;
    public final /* synthetic */ SettingsAutomaticoBinding f$1;

    public /* synthetic */ SettingsActivity$$ExternalSyntheticLambda67(SettingsActivity settingsActivity, SettingsAutomaticoBinding settingsAutomaticoBinding) {
        this.f$0 = settingsActivity;
        this.f$1 = settingsAutomaticoBinding;
    }

    @Override // com.google.android.material.slider.BaseOnChangeListener
    public final void onValueChange(Slider slider, float f, boolean z) {
        this.f$0._lambda$mostrarMenuv2$50$com_galtatia_bingors_SettingsActivity(this.f$1, slider, f, z);
    }
}
