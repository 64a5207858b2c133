package app.recording

/** The recordings screen's view model under the name the screen uses. */
typealias RecordingsViewModel = RecordingViewModel
