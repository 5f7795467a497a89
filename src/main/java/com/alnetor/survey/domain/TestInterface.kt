/*
 * Declares an empty interface in the survey domain package.
 */
package com.alnetor.survey.domain

interface TestInterface
