package com.jallenia.wallpaper.event

/** Posted when a sign-in has stored a new user: the login screen closes, the user page refreshes. */
class LoginEvent
