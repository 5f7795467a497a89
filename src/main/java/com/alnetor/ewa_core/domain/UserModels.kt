package com.alnetor.ewa_core.domain
