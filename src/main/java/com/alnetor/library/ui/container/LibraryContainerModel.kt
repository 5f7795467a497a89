package com.alnetor.library.ui.container

/**
 * The library container's view model: the container only hosts the library screens and shows no
 * state of its own.
 */
class LibraryContainerModel
