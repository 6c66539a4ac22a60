package com.brisalia.fishingapp.di.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the SharedPreferences that hold the user's settings.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Settings {
}
