/*
 * Builds the adapter delegate that renders each CourseItem in a MainCoursesItem list as a course
 * card. The creation block looks up the views once per holder, sets neutral progress defaults and
 * attaches a click listener. bind then loads the background and icon with Glide, fills in the
 * texts and animates the progress bar toward the course's share of possible stars.
 */
@file:JvmName("MainCoursesAdapterKt")

package com.alnetor.ewaapp.courses.classic.main

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alnetor.ewaapp.R
import com.alnetor.ewaapp.courses.common.domain.entity.Course
import com.alnetor.ewaapp.courses.common.domain.entity.Lesson
import com.alnetor.ewaapp.ui.ProgressBarAnimation
import com.alnetor.ewaapp.utils.extensions.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

fun mainCoursesDelegate(
    courseClickListener: (Course<Lesson>) -> Unit
): AdapterDelegate<List<MainCoursesItem>> =
    adapterDelegateLayoutContainer<CourseItem, MainCoursesItem>(R.layout.main_course_view_holder) {
        	val rootView: MaterialCardView = containerView.findViewById(R.id.vh_root)
        	val icon: ImageView = containerView.findViewById(R.id.icon)
        	val starImage: View = containerView.findViewById(R.id.star_image)
        	val image: ImageView = containerView.findViewById(R.id.image_background)
        	val title: TextView = containerView.findViewById(R.id.title)
        	val description: AppCompatTextView = containerView.findViewById(R.id.description)
        	val leanBtn: MaterialTextView = containerView.findViewById(R.id.button_lean)
        	val progressView: ProgressBar = containerView.findViewById(R.id.progressbar)
        	val progressText: TextView = containerView.findViewById(R.id.progress_description)
        
        	// "0/0" is shown only until bind replaces it.
        	progressText.text = "0/0"
        	// Progress uses a 0..Integer.MAX_VALUE scale, and bind maps the star ratio onto that
        	// scale.
        	progressView.max = Integer.MAX_VALUE
        	progressView.progress = 0
        	rootView.setOnClickListener {
        		// item is read at click time, so the listener reports whichever course is bound to
        		// this holder when it is clicked.
        		courseClickListener(item.course)
        	}
        
        	bind {
        		val course: Course<Lesson> = item.course
        
        		Glide.with(context)
        			.load(course.backgroundImageUri)
        			.placeholder(R.drawable.bg_placeholder)
        			.transition(DrawableTransitionOptions.withCrossFade())
        			.into(image)
        		Glide.with(context)
        			.load(course.imageUri)
        			.placeholder(R.drawable.bg_transparent)
        			.transition(DrawableTransitionOptions.withCrossFade())
        			.into(icon)
        		title.text = course.title
        		description.text = course.description
        		// lessonsCount both selects the plural form and fills the number in the text.
        		leanBtn.text = context.resources.getQuantityString(R.plurals.lessons_count_plural, course.lessonsCount, course.lessonsCount)
        		starImage.setVisible(!course.isCompleted)
        		progressText.text = if (course.isCompleted) {
        			context.resources.getString(R.string.course_completed)
        		} else {
        			// For example, 4 lessons and 7 stars give "7/12".
        			String.format("%d/%d", course.starsEarned, course.lessonsCount * 3)
        		}
        
        		// Each lesson can earn up to three stars
        		val animation = ProgressBarAnimation(
        			progressView,
        			progressView.progress,
        			(progressView.max.toDouble() * course.starsEarned / (course.lessonsCount * 3.0)).toInt()
        		).apply {
        			duration = 300L
        		}
        		// The animation starts from the bar's current progress, so a reused holder
        		// animates from its previous value. The target is computed in double before the
        		// cast, which keeps max times stars from overflowing Int. For example, 7 of 12
        		// stars gives 2147483647 × 7 / 12 ≈ 1252698794.
        		progressView.startAnimation(animation)
        	}
        }
