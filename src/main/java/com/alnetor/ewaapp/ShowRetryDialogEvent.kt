package com.alnetor.ewaapp

/**
 * Marks an error the user may retry from the error dialog (ErrorDialogFragment): the retry-dialog
 * chain [EwaApp.scaremongerRetryDialog] passes on only errors that are such events; any other
 * error is answered "no retry" at once. E is the error itself, A the answer the dialog gives
 * (true: retry).
 */
interface ShowRetryDialogEvent<E : Throwable, A>
