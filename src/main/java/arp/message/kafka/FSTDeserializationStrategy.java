/*
 * Turns the byte array value of a Kafka consumer record back into a Message with FST, using a
 * JSON-format configuration. The constructor sets the force-serializable flag,
 * configValueDeserializerClass makes the consumer deliver raw bytes, and deserialize reads one
 * object from those bytes and casts it.
 */
package arp.message.kafka;

import arp.process.publish.Message;

import java.io.ByteArrayInputStream;
import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.common.serialization.ByteArrayDeserializer;
import org.nustaq.serialization.FSTConfiguration;
import org.nustaq.serialization.FSTObjectInput;

public class FSTDeserializationStrategy implements KafkaMessageDeserializationStrategy<byte[]> {
    /**
     * Each instance owns its own configuration, set up the same way as in FSTSerializationStrategy
     * so this reader matches what that writer produces.
     */
    private FSTConfiguration fstConf = FSTConfiguration.createJsonConfiguration();

    public FSTDeserializationStrategy() {
        this.fstConf.setForceSerializable(true);
    }

    @Override
    public void configValueDeserializerClass(Properties props) {
        props.put("value.deserializer", ByteArrayDeserializer.class);
    }

    @Override
    public Message deserialize(ConsumerRecord<String, byte[]> record) throws Exception {
        // A null record value makes the ByteArrayInputStream constructor throw
        // NullPointerException.
        FSTObjectInput ois = this.fstConf.getObjectInput(new ByteArrayInputStream(record.value()));
        // Only one object is read; if it is not a Message the cast throws ClassCastException.
        return (Message)ois.readObject();
    }
}
