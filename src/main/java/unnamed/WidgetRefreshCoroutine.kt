/*
 * Awaits the first document list with false and PassMode.Initial, then passes it together with the
 * five arguments to handleFirst.
 */
package unnamed

suspend fun ThumbnailRequest.WidgetRefreshCoroutine(
	deleteWidget: WidgetScope,
	hasActiveScreens: LambdaWrapper,
	observeDocuments: Function2<*, *, *>,
	shouldShow: ValueSupplier,
	screenNeedsWarning: WidgetNotifier
) {
	val documentList = awaitFirst(false, PassMode.Initial)
	handleFirst(documentList, deleteWidget, hasActiveScreens, observeDocuments, shouldShow, screenNeedsWarning)
}
