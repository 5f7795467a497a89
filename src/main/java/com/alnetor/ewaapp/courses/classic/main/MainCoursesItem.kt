/*
 * Sealed base for every row type the classic courses adapter shows.
 */
package com.alnetor.ewaapp.courses.classic.main

sealed class MainCoursesItem
