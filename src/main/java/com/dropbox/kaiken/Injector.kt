package com.dropbox.kaiken

/** A marker interface for injectors. */
public interface Injector
