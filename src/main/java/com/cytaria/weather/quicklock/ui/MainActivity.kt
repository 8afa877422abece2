package com.cytaria.weather.quicklock.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The home screen that the splash opens.
 */
class MainActivity : AppCompatActivity()
