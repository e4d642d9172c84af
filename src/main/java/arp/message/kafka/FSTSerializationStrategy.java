/*
 * Encodes a Message as FST JSON-format bytes and wraps them in a Kafka producer record. The
 * configuration is built once per instance, and each serialize call writes to a fresh in-memory
 * buffer.
 */
package arp.message.kafka;

import arp.process.publish.Message;

import java.io.ByteArrayOutputStream;
import java.util.Properties;

import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.ByteArraySerializer;
import org.nustaq.serialization.FSTConfiguration;
import org.nustaq.serialization.FSTObjectOutput;

public class FSTSerializationStrategy implements KafkaMessageSerializationStrategy<byte[]> {
    private FSTConfiguration fstConf = FSTConfiguration.createJsonConfiguration();

    public FSTSerializationStrategy() {
        this.fstConf.setForceSerializable(true);
    }

    @Override
    public void configValueDeserializerClass(Properties props) {
        // Despite the method name, this sets the value serializer, so the producer sends the byte
        // array unchanged.
        props.put("value.serializer", ByteArraySerializer.class);
    }

    @Override
    public ProducerRecord<String, byte[]> serialize(String processDesc, Message message) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FSTObjectOutput oos = this.fstConf.getObjectOutput(bos);
        oos.writeObject(message);
        // Flushing pushes any buffered output into bos; without it toByteArray could return
        // incomplete bytes.
        oos.flush();
        // With the two-argument constructor, processDesc is the topic and the record has no key.
        return new ProducerRecord<String, byte[]>(processDesc, bos.toByteArray());
    }
}
