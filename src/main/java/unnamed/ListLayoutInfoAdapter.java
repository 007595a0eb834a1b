/*
 * Answers queries about a list's layout from the info returned by state.j(): a total from its o
 * field, a per-page count, a capped index, state.h() floored at 0, and whether any items are laid
 * out.
 */
package unnamed;

public final class ListLayoutInfoAdapter implements bu1 {
   public final yv1 state;

   public ListLayoutInfoAdapter(yv1 state) {
      this.state = state;
   }

   @Override
   public final int a() {
      return this.state.j().o;
   }

   @Override
   public final int d() {
      yv1 listState = this.state;
      int perPage;
      // The per-page count is the viewport's main-axis extent over oy.o0's value, using the low 32
      // bits when Vertical and the high bits otherwise. 1000 over 300 gives 3, 1000 over 1200
      // rounds up to 1, and 0 from oy.o0 also gives 1. With no laid-out items the count is 0.
      if (listState.j().l.isEmpty()) {
         perPage = 0;
      } else {
         sv1 layoutInfo = listState.j();
         long viewport;
         if (layoutInfo.p == yi2.Vertical) {
            viewport = layoutInfo.i() & 4294967295L;
         } else {
            viewport = layoutInfo.i() >> 32;
         }

         int viewportSize = (int)viewport;
         int averageSize = oy.o0(listState.j());
         if (averageSize == 0) {
            perPage = 1;
         } else {
            viewportSize /= averageSize;
            perPage = viewportSize;
            if (viewportSize < 1) {
               perPage = 1;
            }
         }
      }

      return perPage;
   }

   @Override
   public final int b() {
      // Never above a() minus 1.
      return Math.min(this.a() - 1, ((tv1)g40.D0(this.state.j().l)).a);
   }

   @Override
   public final int e() {
      return Math.max(0, this.state.h());
   }

   @Override
   public final boolean c() {
      return this.state.j().l.isEmpty() ^ true;
   }
}
