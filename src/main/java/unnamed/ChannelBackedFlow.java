/*
 * Adapts a DocumentWriter channel into a flow whose behaviour depends on capacity. With capacity
 * -3, which the one-argument constructor uses, collect emits straight from the channel and
 * produceIn hands back the channel itself. Other capacities defer to PageSource2. fuse and
 * copyWithDefaults both build new instances over the same channel, and every path returns the
 * suspension marker unchanged while mapping any other outcome to Unit.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ChannelBackedFlow extends PageSource2 {
   private volatile int consumed$volatile;
   public final DocumentWriter channel;

   static {
      AtomicIntegerFieldUpdater.newUpdater(ChannelBackedFlow.class, "consumed$volatile");
   }

   public ChannelBackedFlow(DocumentWriter channel, CoroutineContext context, int capacity, int onBufferOverflow) {
      super(context, capacity, onBufferOverflow);
      this.channel = channel;
   }

   public ChannelBackedFlow(DocumentWriter channel) {
      this(channel, ChannelDefaults.DEFAULT_CONTEXT, -3, 1);
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result;
      if (this.capacity == -3) {
         result = ChannelUtils.emitAllImpl(collector, this.channel, false, continuation);
         boolean shouldSuspend = result == CoroutineSingletons.COROUTINE_SUSPENDED;
         if (shouldSuspend) {
            return result;
         }

         return Unit.INSTANCE;
      } else {
         // For other capacities the base class collects, and it obtains its data through the send
         // override below.
         result = super.collect(collector, continuation);
         boolean shouldSuspend = result == CoroutineSingletons.COROUTINE_SUSPENDED;
         if (shouldSuspend) {
            return result;
         } else {
            return Unit.INSTANCE;
         }
      }
   }

   @Override
   public final String describe() {
      return "channel=" + this.channel;
   }

   @Override
   public final Object send(ViewHolder message, Continuation continuation) {
      // Wraps the message in a ProducerWrapper and drains the channel into it, so the base class's
      // buffered path also reads from this channel.
      Object result = ChannelUtils.emitAllImpl(new ProducerWrapper(message), this.channel, false, continuation);
      boolean shouldSuspend = result == CoroutineSingletons.COROUTINE_SUSPENDED;
      if (shouldSuspend) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }

   @Override
   public final PageSource2 fuse(CoroutineContext context, int capacity, int onBufferOverflow) {
      return new ChannelBackedFlow(this.channel, context, capacity, onBufferOverflow);
   }

   @Override
   public final Flow copyWithDefaults() {
      return new ChannelBackedFlow(this.channel);
   }

   @Override
   public final ReceiveChannelSink produceIn(CoroutineScope2 scope) {
      // Returns the very same channel object, so consumers of that result share it with this flow.
      return this.capacity == -3 ? this.channel : super.produceIn(scope);
   }
}
