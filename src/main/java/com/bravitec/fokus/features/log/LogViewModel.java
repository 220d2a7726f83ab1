/*
 * Holds the repository the logs screen reads through.
 */
package com.bravitec.fokus.features.log;

import androidx.lifecycle.ViewModel;

import app.repository.LogRepository;

/** The logs screen's state. */
public class LogViewModel extends ViewModel {
    public final LogRepository logRepository;

    public LogViewModel(LogRepository logRepository) {
        this.logRepository = logRepository;
    }
}
