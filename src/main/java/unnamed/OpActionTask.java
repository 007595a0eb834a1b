/*
 * Acts on the request's name when a() is called. Opcode 0 gives it, with the handler, to an
 * ArchiveReminderLambda passed to h8.w in the handler's scope; 1 calls process with yy.Q of it; 2
 * does the same with false; any other opcode uses true. It always returns u94.a.
 */
package unnamed;

public final class OpActionTask implements jc1 {
    public final SplitConfig handler;
    public final DocItem request;
    public final byte opcode;

    public OpActionTask(SplitConfig edit, DocItem item, byte index) {
        this.opcode = index;
        this.handler = edit;
        this.request = item;
    }

    @Override
    public final Object a() {
        u94 unit = u94.a;
        DocItem request = this.request;
        switch (this.opcode) {
            case 0:
                String name = request.name;
                h8.w(3, null, this.handler.scope, new ArchiveReminderLambda(name, this.handler, null, (byte) 19));
                break;
            case 1:
                this.handler.process(yy.Q(request.name));
                break;
            case 2:
                this.handler.process(yy.Q(request.name), false);
                break;
            default:
                this.handler.process(yy.Q(request.name), true);
                break;
        }
        return unit;
    }
}
