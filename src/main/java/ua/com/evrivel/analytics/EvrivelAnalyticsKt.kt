package ua.com.evrivel.analytics
