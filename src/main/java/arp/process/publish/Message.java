/*
 * Mutable carrier pairing a process description string with an untyped output object; both fields
 * start null and are reached only through accessors.
 */
package arp.process.publish;

public class Message {
    private String processDesc;
    private Object processOutput;

    public String getProcessDesc() {
        return processDesc;
    }

    public void setProcessDesc(String processDesc) {
        this.processDesc = processDesc;
    }

    public Object getProcessOutput() {
        return processOutput;
    }

    public void setProcessOutput(Object processOutput) {
        this.processOutput = processOutput;
    }
}
