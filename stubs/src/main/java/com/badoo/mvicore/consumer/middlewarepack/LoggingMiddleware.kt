// Stand-in for MVICore's middlewarepack LoggingMiddleware (library not served), written from the app's callers.
package com.badoo.mvicore.consumer.middlewarepack

typealias LoggingMiddleware<Out, In> = com.badoo.mvicore.consumer.middleware.LoggingMiddleware<Out, In>
