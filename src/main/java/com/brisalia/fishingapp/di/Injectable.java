package com.brisalia.fishingapp.di;

/**
 * Marks a fragment that AppInjector injects when it is attached.
 */
public interface Injectable {
}
