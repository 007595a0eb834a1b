/*
 * Forwards all five arguments unchanged to handleEvents on the receiver and suspends until it
 * returns.
 */
package unnamed

suspend fun ThumbnailRequest.WidgetSetupCoroutine(
	refreshWidget: CoroutineScope2,
	updateWidgets: WidgetSourceRef,
	observeLockState: Function1<*, *>,
	onThumbnailTaken: ComposableContent2,
	openSettings: Function1<*, *>
) {
	handleEvents(refreshWidget, updateWidgets, observeLockState, onThumbnailTaken, openSettings)
}
