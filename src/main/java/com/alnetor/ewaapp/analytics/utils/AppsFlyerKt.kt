package com.alnetor.ewaapp.analytics.utils
