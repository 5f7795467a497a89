package com.alnetor.ewaapp.utils.inappupdates
