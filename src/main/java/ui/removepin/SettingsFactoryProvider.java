package ui.removepin;

import app.di.NavigationViewModelFactory;

import qb.a_2;

import rb.m_2;

public final class SettingsFactoryProvider extends m_2 implements a_2 {
    public final NavigationViewModelFactory factory;

    @Override
    public final Object invoke() {
        return this.factory;
    }

    public SettingsFactoryProvider(NavigationViewModelFactory factory) {
        super(0);
        this.factory = factory;
    }
}
